/*
 * A confirm dialog built in one step: the constructor fills the confirm layout's title, content
 * and two buttons from its arguments and attaches one click listener to each button, keeping no
 * fields. Whether a touch outside cancels it is fixed at construction.
 */
package com.cyvalor.traffichelp.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cyvalor.traffichelp.R;

/**
 * 通用确认弹窗：标题、内容、取消和确定两个按钮
 */
public class MyConfirmDialog extends Dialog {

    public MyConfirmDialog(Context context, boolean cancelOnTouchOutside, String title, String content,
                           String noText, String okText, View.OnClickListener onNo, View.OnClickListener onOk) {
        super(context, R.style.TransparentDialog);
        setContentView(R.layout.dialog_confirm);
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        ((TextView) findViewById(R.id.authTitle)).setText(title);
        ((TextView) findViewById(R.id.authContent)).setText(content);
        TextView no = findViewById(R.id.authCancel);
        no.setText(noText);
        no.setOnClickListener(onNo);
        TextView ok = findViewById(R.id.authOk);
        ok.setText(okText);
        ok.setOnClickListener(onOk);
    }
}

/*
 * A dialog on the confirm layout whose cancel and ok buttons both call one AuthLockListener with
 * the clicked view, so the listener tells them apart by id (R.id.authCancel or R.id.authOk). The
 * setters change the content, the button texts and the title's visibility, and each returns the
 * dialog so calls can be chained. The title text itself is never set here.
 */
package com.cyvalor.traffichelp.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cyvalor.traffichelp.R;

/**
 * 权限提示弹窗，按钮 authOk / authCancel 的点击交给 AuthLockListener
 */
public class AuthLockDialog extends Dialog {

    public interface AuthLockListener {
        void onClick(View v);
    }

    private final TextView title, content, cancel, ok;

    public AuthLockDialog(Context context, Activity activity, AuthLockListener listener) {
        super(context, R.style.TransparentDialog);
        setOwnerActivity(activity);
        setContentView(R.layout.dialog_confirm);
        title = findViewById(R.id.authTitle);
        content = findViewById(R.id.authContent);
        cancel = findViewById(R.id.authCancel);
        ok = findViewById(R.id.authOk);
        cancel.setOnClickListener(listener::onClick);
        ok.setOnClickListener(listener::onClick);
    }

    public AuthLockDialog setContent(String text) {
        content.setText(text);
        return this;
    }

    public AuthLockDialog setNoText(String text) {
        cancel.setText(text);
        return this;
    }

    public AuthLockDialog setOkText(String text) {
        ok.setText(text);
        return this;
    }

    /**
     * Takes a View visibility constant such as View.GONE; only the title view changes.
     */
    public AuthLockDialog setTitleVisibility(int visibility) {
        title.setVisibility(visibility);
        return this;
    }
}

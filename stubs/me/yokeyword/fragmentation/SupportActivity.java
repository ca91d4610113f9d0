/** Stand-in for the Fragmentation library (not served): the base activity, a plain AppCompatActivity here. */
package me.yokeyword.fragmentation;

import android.support.v7.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {
}

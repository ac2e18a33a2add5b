/*
 * Shows the text passed under the extra key "de" in a single TextView, and on back starts
 * MainActivity and finishes itself instead of just popping the back stack.
 */
package com.melsalia.jkbmlvm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class Sateliteclass extends Activity{

    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.textlayout);
        textView=findViewById(R.id.textvw);
        textView.setText(getIntent().getExtras().getString("de"));

    }

    @Override
    public void onBackPressed() {
        Intent i=new Intent(Sateliteclass.this,MainActivity.class);
        startActivity(i);
        finish();
    }
}

// Stand-in for the SDK message center page: lists the user's messages (title and content) and marks them read.
package com.calverex.smart.message.center;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calverex.smart.home.sdk.ThingHomeSdk;

public class MessageCenterActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (ThingHomeSdk.Message m : ThingHomeSdk.messageList) {
            TextView title = new TextView(this);
            title.setText(m.title);
            TextView content = new TextView(this);
            content.setText(m.content);
            list.addView(title);
            list.addView(content);
            m.read = true;
        }
        setContentView(list);
    }
}

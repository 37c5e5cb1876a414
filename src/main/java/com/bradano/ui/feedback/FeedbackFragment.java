/*
 * When Send is tapped, builds a JSON message from the typed text and the device details, hands it
 * to Http.report, thanks the user and pops back to the previous screen.
 */
package com.bradano.ui.feedback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.alibaba.fastjson.JSONObject;
import com.bradano.Http;
import com.bradano.R;
import com.bradano.Util;

/**
 * 反馈: sends the text, with the device's details, to the server.
 */
public class FeedbackFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback, container, false);
        EditText feedbackText = view.findViewById(R.id.feedbackText);
        view.findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty box does nothing and leaves the screen open.
                if (TextUtils.isEmpty(feedbackText.getText())) {
                    return;
                }
                JSONObject msg = new JSONObject();
                msg.put("content", feedbackText.getText().toString());
                // Util.getHandSetInfo gives JSON text; parsing it nests the details as an object
                // instead of an escaped string, and text that isn't JSON makes parseObject throw
                // before anything is sent.
                msg.put("handset", JSONObject.parseObject(Util.getHandSetInfo()));
                Http.report(msg.toJSONString());
                Toast.makeText(getContext(), "感谢反馈", Toast.LENGTH_SHORT).show();
                NavHostFragment.findNavController(FeedbackFragment.this).popBackStack();
            }
        });
        return view;
    }
}

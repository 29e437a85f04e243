package com.alritro.tianshengameh5shellJZ;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.alritro.tianshengameh5shellJZ.databinding.ActivityWebCommonBinding;
import com.alritro.tianshengameh5shellJZ.utils.CoolIndicatorLayout;
import com.just.agentweb.AgentWeb;

/**
 * Shows the page of the extra "url" under the title of the extra "title".
 */
public class CommonWebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWebCommonBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_web_common);
        binding.title.setText(getIntent().getStringExtra("title"));
        binding.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        AgentWeb.with(this)
                .setAgentWebParent(binding.webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .setCustomIndicator(new CoolIndicatorLayout(this))
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra("url"));
    }
}

/*
 * Publishing trims both fields and refuses empty ones. It then refuses the first sensitive word
 * found in the subject or, failing that, the content. Only then is the post sent; on success the
 * discussions screen comes back with this intent's extras and this activity finishes.
 */
package com.evmetro.znj.community.forum;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.evmetro.znj.R;
import com.evmetro.znj.api.Api;
import com.evmetro.znj.common.BaseActivity;
import com.evmetro.znj.common.ToolbarActionbar;
import com.evmetro.znj.db.RealmHelper;

import org.json.JSONObject;

/**
 * Writes a new post in the forum and about the goods that the bundle names, then goes back to the
 * goods' discussions.
 */
public class PostNewForumActivity extends BaseActivity {
    private EditText mSubject;
    private EditText mContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super has set the content view and bound it, so findViewById works from here.
        super.onCreate(savedInstanceState);
        ((ToolbarActionbar) findViewById(R.id.toolbar)).setTitle(getIntent().getStringExtra("key_forum_name"));
        mSubject = findViewById(R.id.new_post_subject);
        mContent = findViewById(R.id.new_post_content);
        findViewById(R.id.new_post_publish).setOnClickListener(v -> publish());
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_post_new_forum);
    }

    private void publish() {
        String subject = mSubject.getText().toString().trim();
        String content = mContent.getText().toString().trim();
        if (TextUtils.isEmpty(subject) || TextUtils.isEmpty(content)) {
            Toast.makeText(this, R.string.forum_post_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        String word = RealmHelper.getSensitiveWord(subject);
        // The content is checked only when the subject holds no sensitive word, so one toast names
        // at most one word.
        if (word == null) {
            word = RealmHelper.getSensitiveWord(content);
        }
        if (word != null) {
            Toast.makeText(this, getString(R.string.forum_sensitive_word, word), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent extras = getIntent();
        Api.post("forum/publish", new Api.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                Intent back = new Intent(mContext, GoodsAllDiscussActivity.class).putExtras(extras)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(back);
                finish();
            }
        }, "forumId", extras.getStringExtra("forum_post_id"),
                "type", extras.getIntExtra("intent_key_post_forum_type", 0),
                "goodsId", extras.getStringExtra("intent_key_goods_id"),
                "subject", subject, "content", content);
    }
}

package com.evmetro.znj.common;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets the content view, binds it, then reads the intent, so that a subclass finds its views and
 * extras right after super.onCreate.
 */
public abstract class BaseActivity<P> extends AppCompatActivity {
    protected Context mContext;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView();
        mUnbinder = ButterKnife.bind(this);
        parserIntent();
    }

    protected abstract void setContentView();

    protected void parserIntent() {
    }

    public void setPresenter(P presenter) {
    }

    @Override
    protected void onDestroy() {
        mUnbinder.unbind();
        super.onDestroy();
    }
}

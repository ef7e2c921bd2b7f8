/*
 * Connects a LoginFragment to its inflated layout. The constructor looks up the two EditText
 * fields and assigns them to the fragment. It then attaches click listeners to the login button
 * and the forgot-password text, and both listeners call the fragment's clickView. The two clicked
 * views are kept in fields so unbind can detach their listeners, and unbind leaves the fragment's
 * view fields null again.
 */
package com.example.administrator.dmtest.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class LoginFragment_ViewBinding implements Unbinder {
    private LoginFragment target;

    private View btnLoginView;
    private View tvForgetPasswordView;

    @UiThread
    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing from source or the view is not an
        // EditText, and the quoted text names the member in that error.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'clickView'");
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The tapped view is passed through, so clickView tells login and forgot-password
                // taps apart by id.
                target.clickView(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'clickView'");
        tvForgetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickView(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginFragment target = this.target;
        // A second unbind call throws here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etPassword = null;

        // Detaching the listeners stops the views from holding the anonymous listeners, which
        // refer to the fragment.
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        tvForgetPasswordView.setOnClickListener(null);
        tvForgetPasswordView = null;
    }
}

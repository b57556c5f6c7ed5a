/*
 * Binds the eight fields of ActChangePwd: the back row, the old, new and confirm password inputs,
 * the phone and code inputs, the countdown code button and the confirm button. Each is found as a
 * required view by id in source and cast into its target field. Back, sendValide and confirm also
 * get debounced click listeners that all call target.OnViewClicked, which tells them apart by id.
 * unbind clears every field.
 */
package com.fenmevio.android.edumap.activities.comMine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.android.edumap.R;
import com.fenmevio.android.edumap.module.utils.WHawkTimerBtn;
import com.rey.material.widget.Button;

public class ActChangePwd$$ViewBinder<T extends ActChangePwd>
        implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(final ButterKnife.Finder finder,
                     final T target,
                     Object source)
    {
        View view;
        // Fails with this description if the layout lacks the id, so renaming a layout id breaks
        // binding as soon as the screen opens.
        view = (View) finder.findRequiredView(source, R.id.back,
                "field 'll_back' and method 'OnViewClicked'");
        target.ll_back = (LinearLayout) finder.castView(view, R.id.back,
                "field 'll_back'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.OnViewClicked(view);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.oldPwd, "field 'et_oldPwd'");
        target.et_oldPwd = (EditText) finder.castView(view, R.id.oldPwd, "field 'et_oldPwd'");

        view = (View) finder.findRequiredView(source, R.id.newPwd, "field 'et_newPwd'");
        target.et_newPwd = (EditText) finder.castView(view, R.id.newPwd, "field 'et_newPwd'");

        view = (View) finder.findRequiredView(source, R.id.confirmPwd, "field 'et_confirmPwd'");
        target.et_confirmPwd = (EditText) finder.castView(view, R.id.confirmPwd, "field 'et_confirmPwd'");

        view = (View) finder.findRequiredView(source, R.id.phone, "field 'et_phone'");
        target.et_phone = (EditText) finder.castView(view, R.id.phone, "field 'et_phone'");

        view = (View) finder.findRequiredView(source, R.id.sendValide, "field 'sendValide' and method 'OnViewClicked'");
        // The cast requires this view to be a WHawkTimerBtn, which the activity needs in order to
        // call startDown on it.
        target.sendValide = (WHawkTimerBtn) finder.castView(view, R.id.sendValide, "field 'sendValide'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnViewClicked(view);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.code, "field 'et_code'");
        target.et_code = (EditText) finder.castView(view, R.id.code, "field 'et_code'");

        view = (View) finder.findRequiredView(source, R.id.confirm, "field 'btn_confirm' and method 'OnViewClicked'");
        // Button here is the rey material widget, not android.widget.Button. The view in the
        // layout must be of that type, or castView fails.
        target.btn_confirm = (Button) finder.castView(view, R.id.confirm, "field 'btn_confirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnViewClicked(view);
            }
        });


    }

    @Override
    public void unbind(T target)
    {
        // Only the references are cleared; the click listeners stay attached to the views.
        target.ll_back = null;
        target.et_oldPwd = null;
        target.et_newPwd = null;
        target.et_confirmPwd = null;
        target.et_phone = null;
        target.sendValide = null;
        target.et_code = null;
        target.btn_confirm = null;
    }
}

/*
 * Wires the ActAccount wallet screen to its layout. bind looks up each required view by id from
 * source and casts it into the matching field of target. For back, detail and withdraw, it also
 * attaches a debounced click listener that forwards to target.OnViewClicked, so one method handles
 * all three taps by switching on the view id. unbind clears the same five fields. bind must run
 * after the content view is set, because each lookup fails if its id is absent.
 */
package com.fenmevio.android.edumap.activities.comMine;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.android.edumap.R;

public class ActAccount$$ViewBinder<T extends ActAccount>
        implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(final ButterKnife.Finder finder,
                     final T target,
                     Object source)
    {
        View view;
        // findRequiredView throws with this description in its message if the id is missing, so a
        // layout without R.id.back fails at bind time instead of leaving a null field.
        view = (View) finder.findRequiredView(source, R.id.back,
                "field 'll_back' and method 'OnViewClicked'");
        target.ll_back = (LinearLayout) finder.castView(view, R.id.back,
                "field 'll_back'");
        // The listener goes on the view just found. Because the single view variable is reused,
        // each setOnClickListener must come right after its own lookup and before view is
        // reassigned.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.OnViewClicked(view);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.title,
                "field 'tv_title'");
        target.tv_title = (TextView) finder.castView(view, R.id.title,
                "field 'tv_title'");

        view = (View) finder.findRequiredView(source, R.id.detail, "field 'tv_detail' and method 'OnViewClicked'");
        target.tv_detail = (TextView) finder.castView(view, R.id.detail, "field 'tv_detail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnViewClicked(view);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.money, "field 'tv_money'");
        target.tv_money = (TextView) finder.castView(view, R.id.money, "field 'tv_money'");

        view = (View) finder.findRequiredView(source, R.id.withdraw, "field 'btn_withdraw' and method 'OnViewClicked'");
        target.btn_withdraw = (Button) finder.castView(view, R.id.withdraw, "field 'btn_withdraw'");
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
        // Only the field references are cleared; the listeners set in bind stay on the views.
        target.ll_back = null;
        target.tv_title = null;
        target.tv_detail = null;
        target.tv_money = null;
        target.btn_withdraw = null;
    }
}

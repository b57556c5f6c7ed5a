/*
 * Binds ActAccountDetail's back button and refreshable list. bind finds each required id in source
 * and casts it into its target field. It gives back a debounced click listener that forwards to
 * OnViewClicked. unbind nulls both fields.
 */
package com.fenmevio.android.edumap.activities.comMine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.android.edumap.R;
import com.lf.tempcore.tempViews.tempRecyclerView.TempRefreshRecyclerView;

public class ActAccountDetail$$ViewBinder<T extends ActAccountDetail>
        implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(final ButterKnife.Finder finder,
                     final T target,
                     Object source)
    {
        View view;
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

        // The list gets no click listener here; ActAccountDetail sets its refresh and load-more
        // hooks itself.
        view = (View) finder.findRequiredView(source, R.id.recyclerView,
                "field 'recyclerView'");
        target.recyclerView = (TempRefreshRecyclerView) finder.castView(
                view, R.id.recyclerView, "field 'recyclerView'");

    }

    @Override
    public void unbind(T target)
    {
        target.ll_back = null;
        target.recyclerView = null;
    }
}

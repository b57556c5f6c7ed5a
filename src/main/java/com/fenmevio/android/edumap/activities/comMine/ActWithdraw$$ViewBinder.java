/*
 * Attaches the withdraw screen's views to its fields and sends taps on the back and confirm views
 * to its OnViewClicked handler. bind must run after the layout is set, because each view is looked
 * up by id in the given source. unbind clears the fields afterwards.
 */
package com.fenmevio.android.edumap.activities.comMine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.android.edumap.R;

public class ActWithdraw$$ViewBinder<T extends ActWithdraw> implements ButterKnife.ViewBinder<T>
{
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		View view;
		// findRequiredView fails with the quoted description when the id is absent, so binding
		// stops at the first of these five views that the layout lacks.
		view = finder.findRequiredView(source, R.id.back, "field 'll_back' and method 'OnViewClicked'");
		target.ll_back = finder.castView(view, R.id.back, "field 'll_back'");
		// A debouncing listener turns several quick repeated taps into a single doClick.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.OnViewClicked(p0);				
			}
		});
		
		view = finder.findRequiredView(source, R.id.title, "field 'tv_title'");
		target.tv_title = finder.castView(view, R.id.title, "field 'tv_title'");
		
		view = finder.findRequiredView(source, R.id.money, "field 'et_money'");
		target.et_money = finder.castView(view, R.id.money, "field 'et_money'");
		
		view = finder.findRequiredView(source, R.id.bank, "field 'tv_bank'");
		target.tv_bank = finder.castView(view, R.id.bank, "field 'tv_bank'");
		
		view = finder.findRequiredView(source, R.id.confirm, "field 'btn_confirm' and method 'OnViewClicked'");
		target.btn_confirm = finder.castView(view, R.id.confirm, "field 'btn_confirm'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.OnViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind(T target)
	{
		// Clearing every bound field drops the screen's references to its views.
		target.ll_back = null;
		target.tv_title = null;
		target.et_money = null;
		target.tv_bank = null;
		target.btn_confirm = null;
	}
}

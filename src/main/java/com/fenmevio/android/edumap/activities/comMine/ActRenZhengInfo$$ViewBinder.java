/*
 * ButterKnife binder for the certification-info screen: bind looks up each view of the inflated
 * layout by id, stores it in the matching package-private field of the activity, and gives seven
 * of them a debounced click listener that forwards to the activity's single OnViewClicked handler.
 * unbind later clears the same sixteen fields. bind has to run after the layout is set, because
 * every lookup is required and fails if its id is absent.
 */
package com.fenmevio.android.edumap.activities.comMine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.android.edumap.R;

public class ActRenZhengInfo$$ViewBinder<T extends com.fenmevio.android.edumap.activities.comMine.ActRenZhengInfo> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step pairs a lookup with a cast into the target field. Clickable views also get a
   * listener that captures target, so all their clicks reach one OnViewClicked, which then
   * switches on the view id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is not in the layout. The
    // quoted description names the field and method, and it appears in that error message.
    view = finder.findRequiredView(source, R.id.back, "field 'iv_back' and method 'OnViewClicked'");
    target.iv_back = finder.castView(view, R.id.back, "field 'iv_back'");
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so a double tap
    // does not run OnViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.edit, "field 'll_edit' and method 'OnViewClicked'");
    target.ll_edit = finder.castView(view, R.id.edit, "field 'll_edit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.idcard, "field 'et_idcard'");
    target.et_idcard = finder.castView(view, R.id.idcard, "field 'et_idcard'");
    view = finder.findRequiredView(source, R.id.idcardPic, "field 'iv_idcardPic'");
    target.iv_idcardPic = finder.castView(view, R.id.idcardPic, "field 'iv_idcardPic'");
    // For the two ID-card images, the click is bound to the surrounding layout and not to the
    // image itself.
    view = finder.findRequiredView(source, R.id.rl_idcardPic, "field 'rl_idcardPic' and method 'OnViewClicked'");
    target.rl_idcardPic = finder.castView(view, R.id.rl_idcardPic, "field 'rl_idcardPic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.idcardPicBack, "field 'iv_idcardPicBack'");
    target.iv_idcardPicBack = finder.castView(view, R.id.idcardPicBack, "field 'iv_idcardPicBack'");
    view = finder.findRequiredView(source, R.id.rl_idcardPicBack, "field 'rl_idcardPicBack' and method 'OnViewClicked'");
    target.rl_idcardPicBack = finder.castView(view, R.id.rl_idcardPicBack, "field 'rl_idcardPicBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    // For the licence and qualification pictures, the click listener sits on the image view
    // itself.
    view = finder.findRequiredView(source, R.id.licencePic, "field 'iv_licencePic' and method 'OnViewClicked'");
    target.iv_licencePic = finder.castView(view, R.id.licencePic, "field 'iv_licencePic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.certificationPic, "field 'iv_certificationPic' and method 'OnViewClicked'");
    target.iv_certificationPic = finder.castView(view, R.id.certificationPic, "field 'iv_certificationPic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bank, "field 'll_bank'");
    target.ll_bank = finder.castView(view, R.id.ll_bank, "field 'll_bank'");
    view = finder.findRequiredView(source, R.id.et_bank, "field 'et_bank'");
    target.et_bank = finder.castView(view, R.id.et_bank, "field 'et_bank'");
    view = finder.findRequiredView(source, R.id.et_bankName, "field 'et_bankName'");
    target.et_bankName = finder.castView(view, R.id.et_bankName, "field 'et_bankName'");
    view = finder.findRequiredView(source, R.id.bankNum, "field 'et_bankNum'");
    target.et_bankNum = finder.castView(view, R.id.bankNum, "field 'et_bankNum'");
    view = finder.findRequiredView(source, R.id.submit, "field 'btn_submit' and method 'OnViewClicked'");
    target.btn_submit = finder.castView(view, R.id.submit, "field 'btn_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every bound field so the activity stops holding view references. Click listeners stay on
   * the views themselves.
   */
  @Override public void unbind(T target) {
    target.iv_back = null;
    target.tv_title = null;
    target.ll_edit = null;
    target.et_name = null;
    target.et_idcard = null;
    target.iv_idcardPic = null;
    target.rl_idcardPic = null;
    target.iv_idcardPicBack = null;
    target.rl_idcardPicBack = null;
    target.iv_licencePic = null;
    target.iv_certificationPic = null;
    target.ll_bank = null;
    target.et_bank = null;
    target.et_bankName = null;
    target.et_bankNum = null;
    target.btn_submit = null;
  }
}

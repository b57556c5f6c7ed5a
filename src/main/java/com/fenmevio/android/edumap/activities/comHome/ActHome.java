/*
 * Hosts the home screen: a pager of three fragments, FragInfo, FragOrder and FragMine, changed by
 * taps on the bottom nav, with the nav icons swapped in updateNav as each page is selected.
 * bindValues sets up the pager and starts an update check. If no push alias is recorded, it also
 * registers the user's phone as the JPush alias. mAliasCallback and mHandler share a retry loop: a
 * timeout posts a delayed message that calls setAliasAndTags again. bindValues needs the @Bind
 * fields filled first, since initFragment uses mViewPager. Back asks for confirmation before the
 * process exits.
 */
package com.fenmevio.android.edumap.activities.comHome;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.fenmevio.android.edumap.R;
import com.fenmevio.android.edumap.adapters.AdapterActHomeFragment;
import com.fenmevio.android.edumap.fragments.comInfo.FragInfo;
import com.fenmevio.android.edumap.fragments.comMine.FragMine;
import com.fenmevio.android.edumap.fragments.comOrder.FragOrder;
import com.fenmevio.android.edumap.module.utils.update.UpDateChecker;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempDebuger.Debug;
import com.lf.tempcore.tempModule.tempUtils.TempPermissionUtil;
import com.lf.tempcore.tempViews.TempSideSlipViewPager;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ActHome extends TempActivity {

    /**
     * Fields are package-private because the generated ActHome$$ViewBinder, a separate class,
     * assigns them by resource id.
     */
    @Bind(R.id.act_home_index_vp)
    TempSideSlipViewPager mViewPager;
    @Bind(R.id.act_home_index0_image)
    ImageView act_home_index0_image;
    @Bind(R.id.act_home_index1_frame)
    RelativeLayout act_home_index1_frame;
    @Bind(R.id.act_home_index1_image)
    ImageView act_home_index1_image;
    @Bind(R.id.act_home_index2_frame)
    RelativeLayout act_home_index2_frame;
    @Bind(R.id.act_home_index2_image)
    ImageView act_home_index2_image;

    private UpDateChecker upDateChecker;

    private final String TAG = "ActHome";

    /**
     * Page that initFragment selects first; nothing here changes it, so the pager starts at 0.
     */
    private int mShowPosition = 0;

    /**
     * Message what-code for the delayed alias retry handled by mHandler.
     */
    private static final int MSG_SET_ALIAS = 1001;

    /**
     * Code 0 records the alias via setJpshAlias(alias, true), the flag bindValues reads through
     * getJpshAlias. Code 6002 queues a retry for the same alias after 1000 * 60 = 60000 ms. Any
     * other code is only logged.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Debug.error(logs);
                    TempLoginConfig.setJpshAlias(alias, true);
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Debug.error(logs);
                    // mHandler is declared below, but it is only read when the callback runs,
                    // after construction has finished.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    Debug.error(logs);
            }
        }
    };

    /**
     * Built without a Looper argument, so it uses the looper of the creating thread. A retry calls
     * setAliasAndTags with msg.obj as the alias and the same callback, so repeated 6002 timeouts
     * keep retrying every 60 s.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Debug.error("Set alias in handler.");
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
                default:
                    Debug.error("Unhandled msg - " + msg.what);
            }
        }
    };

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.a_home);
    }

    /**
     * Empty because the views are filled by the ButterKnife binder rather than looked up here.
     */
    @Override
    protected void findViews() {
    }

    @Override
    protected void setListeners() {
    }

    /**
     * On API 23 and above, push and storage permissions are requested on every start, including
     * returns from the background. 100 is the request code given for the storage group.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TempPermissionUtil.requestJpushPermission(getTempContext());
            TempPermissionUtil.requestWriteAndReadPermissionGroup(getTempContext(),100);
        }
    }

    @Override
    protected void bindValues() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (TempPermissionUtil.requestAmapPermission(this)) {
            }
        }

        // The pager must be set up before any page change, and initFragment also selects the first
        // page.
        initFragment();

        upDateChecker = new UpDateChecker(this);
        upDateChecker.checkForUpdate(false);

        // Uses the stored phone number as the alias, only while no alias is recorded as set.
        // mAliasCallback records success.
        if (!TempLoginConfig.getJpshAlias()) {
            JPushInterface.setAliasAndTags(getApplicationContext(), TempLoginConfig.sf_getUserPhone(), null, mAliasCallback);
        }
    }

    /**
     * Maps each nav tap to a page: index0 frame to 0, index1 frame to 1, index2 image to 2. The
     * pager's onPageSelected then calls updateNav, so a tap changes both the page and the icons.
     */
    @Override
    @OnClick({R.id.act_home_index0_frame, R.id.act_home_index1_frame, R.id.act_home_index2_image})
    protected void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.act_home_index0_frame:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.act_home_index1_frame:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.act_home_index2_image:
                mViewPager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    /**
     * Fragments are added in page order 0, 1, 2, which must match the cases in OnViewClicked and
     * updateNav. Paging is turned off with setPagingEnabled(false), so pages change through nav
     * taps. An offscreen limit of 2 keeps all three fragments alive, because two neighbours of any
     * page cover the other two.
     */
    private void initFragment() {
        List<Fragment> data = new ArrayList<>();
        data.add(new FragInfo());
        data.add(new FragOrder());
        data.add(new FragMine());

        mViewPager.setPagingEnabled(false);
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(new AdapterActHomeFragment(getSupportFragmentManager(), getApplicationContext(), data));

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateNav(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // With mShowPosition at 0 this equals the pager's current item, so no onPageSelected fires
        // and the icons stay as the layout defines them.
        mViewPager.setCurrentItem(mShowPosition);
    }

    /**
     * Gives the selected icon to the given page and the unselected icon to the other two; a
     * position outside 0 to 2 changes nothing.
     */
    private void updateNav(int position) {
        switch (position) {
            case 0:
                act_home_index0_image.setImageResource(R.mipmap.xixnxiguanli_xuanzhong);
                act_home_index1_image.setImageResource(R.mipmap.guanli_weixuan);
                act_home_index2_image.setImageResource(R.mipmap.wode_weixuan);
                break;
            case 1:
                act_home_index0_image.setImageResource(R.mipmap.xingxiguanxi_weixuan);
                act_home_index1_image.setImageResource(R.mipmap.guanli_xuanze);
                act_home_index2_image.setImageResource(R.mipmap.wode_weixuan);
                break;
            case 2:
                act_home_index0_image.setImageResource(R.mipmap.xingxiguanxi_weixuan);
                act_home_index1_image.setImageResource(R.mipmap.guanli_weixuan);
                act_home_index2_image.setImageResource(R.mipmap.wode_xuanze);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back press opens a new confirm dialog; a held key's repeats open none. The method
        // returns false for all keys and never calls super.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode() && event.getRepeatCount() == 0) {

            AlertDialog.Builder alterDialog = new AlertDialog.Builder(this);
            alterDialog.setMessage("确定退出应用？");
            alterDialog.setCancelable(true);

            // Confirming clears the first-update flag, sleeps 500 ms on the UI thread, then ends
            // the whole process with System.exit(0). If the sleep is interrupted, the exit is
            // skipped and the app keeps running.
            alterDialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    TempLoginConfig.sf_saveFirstUpdate(false);
                    try {
                        Thread.sleep(500);
                        System.exit(0);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });
            // Cancelling only closes the dialog; the activity stays open.
            alterDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            alterDialog.show();
        }
        return false;
    }

    /**
     * Only request code 700 reaches TempPermissionUtil.onPermissionResult; any other code, such as
     * the 100 used in onStart, falls through to default.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 700: {
                if (TempPermissionUtil.onPermissionResult(requestCode, permissions, grantResults)) {
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * JPush pause and resume calls follow this activity's own lifecycle.
     */
    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(getTempContext());
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(getTempContext());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending alias retry, which would otherwise outlive this activity.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Logs the result, then forwards every result to UMShareAPI, which needs it to finish flows it
     * started from this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Debug.info(TAG, "onActivityResult");
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}

/*
 * Presenter contract for the Mine screen: it fetches the logged-in member's info, uploads image
 * parts and updates the name and avatar.
 */
package com.fenmevio.android.edumap.fragments.comMine;

import com.lf.tempcore.tempModule.tempMVPCommI.TempPresenterI;
import com.squareup.okhttp.RequestBody;

import java.util.Map;

public interface PreMineI extends TempPresenterI {
    /**
     * 根据sueid 获取用户信息
     */
    void queryMemberInfoById();
    /**
     * 上传图片到服务器
     * */
    void addFile(Map<String,RequestBody> iconMap);
    /**
     * 更新用户名和头像
     * */
    void updateMember(long sueid,String name,String image);
}

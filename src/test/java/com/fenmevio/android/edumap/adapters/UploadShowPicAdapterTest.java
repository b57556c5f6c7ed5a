/*
 * Binds three display-picture rows through UploadShowPicAdapter and checks that each hides its
 * choicePic view and loads its picture from the test server. Loading is asynchronous, so the test
 * polls until all three ImageViews have drawables and then checks Universal Image Loader's memory
 * cache for an entry per picture's full URL.
 */
package com.fenmevio.android.edumap.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenmevio.android.edumap.AppTest;
import com.fenmevio.android.edumap.R;
import com.fenmevio.android.edumap.config.URIConfig;
import com.fenmevio.android.edumap.responses.RespMallStoreShowImg;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Display pictures, each row showing its picture from the server. */
public class UploadShowPicAdapterTest extends AppTest {

    @Test
    public void bindsEachPictureFromTheServer() throws Exception {
        String[] urls = {"show_1.jpg", "show_2.jpg", "show_3.jpg"};
        List<RespMallStoreShowImg.ResultEntity> list = new ArrayList<>();
        for (int i = 0; i < urls.length; i++) {
            RespMallStoreShowImg.ResultEntity e = new RespMallStoreShowImg.ResultEntity();
            e.setMsexUrl(urls[i]);
            list.add(e);
        }
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        UploadShowPicAdapter adapter = new UploadShowPicAdapter(list, RuntimeEnvironment.getApplication(), R.layout.ad_upload_pic);
        assertEquals(3, adapter.getCount());
        final ImageView[] pics = new ImageView[urls.length];
        for (int i = 0; i < urls.length; i++) {
            View row = adapter.getView(i, null, parent);
            pics[i] = row.findViewById(R.id.uploadPic);
            // Rows built from server pictures keep the choicePic view gone.
            assertEquals(View.GONE, row.findViewById(R.id.choicePic).getVisibility());
        }
        // Images load off the main thread, so the test waits until every view has a drawable
        // before inspecting the cache.
        waitUntil(() -> pics[0].getDrawable() != null && pics[1].getDrawable() != null && pics[2].getDrawable() != null);
        for (String url : urls) {
            boolean cached = false;
            for (String key : ImageLoader.getInstance().getMemoryCache().keys()) {
                // Memory-cache keys begin with the image URI followed by an underscore and the
                // target size, so matching the full URL plus "_" as a prefix finds the entry
                // whatever size it was decoded at.
                cached |= key.startsWith(URIConfig.makeImageUrl(url) + "_");
            }
            assertTrue(url, cached);
        }
    }
}

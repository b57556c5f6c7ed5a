/*
 * Builds camera and gallery intents, then in onResult turns the returned image into a cache file
 * and hands its file Uri to the handler. Camera shots go to a file chosen up front and recorded in
 * params.captureUri, so onResult must receive the same TempPKParams. Gallery picks are copied into
 * a new cache file. If params.compress is set, the image is downsampled by powers of two and
 * re-encoded as JPEG. All files go in a photo_pick folder under the app cache directory, which
 * needs TempLoginConfig.init to have run.
 */
package com.lf.tempcore.tempModule.tempPhotoPick;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.lf.tempcore.tempConfig.TempLoginConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照 / 相册选图。结果图片保存在应用缓存目录，以 file Uri 交给 TempPKHandler
 */
public class TempPKHelper {
    /**
     * 压缩后的最长边
     */
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    /**
     * 拍照，照片写到缓存目录中的文件
     */
    public static Intent makeCaptureIntent(TempPKParams params) {
        // The path is chosen before the camera runs and stored in params, so onResult can find the
        // photo later.
        File file = newCacheFile();
        params.captureUri = Uri.fromFile(file);
        Context context = TempLoginConfig.getAppContext();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //相机经 FileProvider 的 content Uri 写入该文件
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file));
        // Grants the camera app read and write access to this content Uri for this request only.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    /**
     * 从相册选择
     */
    public static Intent makeGalleryIntent(TempPKParams params) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // Limits the pick to images in external media.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }

    /**
     * 在 onActivityResult 中调用：相册结果带 data.getData()，拍照结果在 makeCaptureIntent 的输出文件里
     */
    public static void onResult(TempPKHandler handler, int requestCode, int resultCode, Intent data) {
        TempPKParams params = handler.getPkParams();
        // Any result other than OK, including a closed camera, is reported as a cancel.
        if (resultCode != Activity.RESULT_OK) {
            handler.onCancel();
            return;
        }
        try {
            File file;
            // A data Uri takes priority: when one is present, the result is treated as a gallery
            // pick even if captureUri was set earlier.
            if (data != null && data.getData() != null) {
                //相册：复制到缓存文件
                file = newCacheFile();
                InputStream in = handler.getContext().getContentResolver().openInputStream(data.getData());
                if (in == null) {
                    handler.onFailed("无法读取图片");
                    return;
                }
                // copy closes the input stream when it is done.
                copy(in, file);
            } else if (params != null && params.captureUri != null) {
                //拍照
                file = new File(params.captureUri.getPath());
            } else {
                handler.onFailed("没有得到图片");
                return;
            }
            // Covers an OK result with nothing written, for example a camera path that was never
            // filled or an empty copy.
            if (!file.exists() || file.length() == 0) {
                handler.onFailed("图片文件不存在");
                return;
            }
            if (params != null && params.compress) {
                // The uncompressed file stays in place, and the handler receives the new file.
                file = compress(file);
            }
            handler.onSucceed(Uri.fromFile(file));
        } catch (IOException e) {
            // The failure carries the exception's message, which can be null.
            handler.onFailed(e.getMessage());
        }
    }

    private static File newCacheFile() {
        File dir = new File(TempLoginConfig.getAppContext().getCacheDir(), "photo_pick");
        // The result of mkdirs is ignored; it returns false when the folder already exists.
        dir.mkdirs();
        // Named from the current time in milliseconds: pk_, then the millis, then .jpg.
        return new File(dir, "pk_" + System.currentTimeMillis() + ".jpg");
    }

    private static void copy(InputStream in, File file) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            // An 8 KB buffer; only len bytes of each read are written, because the last read is
            // usually partial.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            // Both streams are closed even when a read or write throws.
            in.close();
            out.close();
        }
    }

    /**
     * 按最长边缩小并以 JPEG 重新压缩，写入新的缓存文件
     */
    private static File compress(File src) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        decode(src, options);
        int sample = 1;
        // The sample doubles until the longest side fits: for a 4000x3000 photo, 4000/1 is 4000,
        // 4000/2 is 2000 and 4000/4 is 1000, so the sample is 4 and the image decodes at about
        // 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = decode(src, options);
        // decodeStream returns null for data it cannot read; that becomes an IOException, so
        // onResult reports a failure.
        if (bitmap == null) {
            throw new IOException("无法解析图片");
        }
        // Written beside the source file with a pk_c_ prefix.
        File out = new File(src.getParentFile(), "pk_c_" + System.currentTimeMillis() + ".jpg");
        OutputStream os = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
        } finally {
            os.close();
            // Recycled after writing to free the pixel memory at once.
            bitmap.recycle();
        }
        return out;
    }

    private static Bitmap decode(File file, BitmapFactory.Options options) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            // outPadding is null; while inJustDecodeBounds is set, this returns null and only
            // fills the options.
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}

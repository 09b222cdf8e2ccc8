/*
 * Decodes one bitmap in the background for a BitmapLoader and delivers it on that loader's
 * Handler. It reads every input from the loader's public fields. Mode 2 decodes an app resource;
 * any other mode resolves loader.sourceUri, first to a file path where possible, and reads the
 * image's rotation from EXIF or from the MediaStore orientation column. In every path the image is
 * decoded twice: once for bounds only, then at a sample size chosen by BitmapLoader.decodeSampled.
 * The result then goes through BitmapLoader.rotateAndScale. Any failure leaves the result null,
 * and that null is still posted to the listener.
 */
package wallpaper.detail.crop;

import android.content.ContentUris;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.blankj.utilcode.util.CloseUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 异步加载位图的任务。
 */
public class BitmapLoadTask implements Runnable {
    /**
     * The loader created by the BitmapLoader.load call that submitted this task.
     */
    private final BitmapLoader loader;

    /**
     * 构造函数，接收一个 BitmapLoader 实例
     */
    public BitmapLoadTask(BitmapLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // Stays 0 for resources; for URIs it becomes 0, 90, 180 or 270 from the orientation lookup
        // below.
        int angle = 0;
        // Remains null on any failure, on a null source URI, or when decoding yields nothing; null
        // is delivered like a real result.
        Bitmap newBitmap = null;

        // 根据加载模式选择加载资源或 URI
        if (loader.loadMode == 2) { // 2 表示从资源加载
            // 从资源加载位图
            Context context = loader.context;
            int resourceId = loader.resourceId;
            int toSize = loader.targetSize;
            Resources res = context.getResources();

            // 获取图片大小
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The bounds-only pass fills outWidth and outHeight, which decodeSampled needs to pick
            // its sample size, without allocating pixels.
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, BitmapFactory returns null, so the recycle guard below
            // normally finds nothing to free.
            Bitmap bitmap = BitmapFactory.decodeResource(res, resourceId, options);

            // 回收中间 Bitmap
            if (null != bitmap && !bitmap.isRecycled()) {
                bitmap.recycle();
            }

            // A fresh raw stream is opened for the real decode; an exception anywhere in it leaves
            // newBitmap null.
            try {
                // 根据图片资源ID 获得数据流
                InputStream stream = context.getResources().openRawResource(resourceId);
                // 缩放原始图片
                Bitmap sampledBitmap = BitmapLoader.decodeSampled(stream, options, toSize, toSize);
                stream.close();
                // 旋转和缩放图像
                newBitmap = BitmapLoader.rotateAndScale(sampledBitmap, angle, toSize);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // 从 URI 加载位图
            Context context = loader.context;
            Uri sourceUri = loader.sourceUri;
            int toSize = loader.targetSize;

            // 复制 URI
            Uri uriCopy = sourceUri;
            // A null source URI skips every step and posts a null bitmap.
            if (sourceUri != null) {
                try {
                    // 把文档类 URI 和 content URI 转成文件 URI
                    if (DocumentsContract.isDocumentUri(context, sourceUri)) {
                        String docId = DocumentsContract.getDocumentId(sourceUri);
                        if ("com.android.providers.media.documents".equals(sourceUri.getAuthority())) {
                            // Media document ids have the form type:number, so "image:42" becomes
                            // the selection "_id=42" against external images.
                            String id = docId.split(":")[1];
                            String selection = MediaStore.Images.Media._ID + "=" + id;
                            uriCopy = Uri.fromFile(new File(BitmapLoader.queryFilePath(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection)));
                        } else if ("com.android.providers.downloads.documents".equals(sourceUri.getAuthority())) {
                            // The download document id must parse as a long; otherwise
                            // NumberFormatException is caught below and the original URI is kept.
                            Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                            uriCopy = Uri.fromFile(new File(BitmapLoader.queryFilePath(context, contentUri, null)));
                        }
                    } else if ("content".equalsIgnoreCase(sourceUri.getScheme())) {
                        // Any other content URI is queried directly for its DATA column.
                        uriCopy = Uri.fromFile(new File(BitmapLoader.queryFilePath(context, sourceUri, null)));
                    }
                } catch (Exception e) {
                    // If a lookup fails, including a null path making new File throw, uriCopy
                    // keeps the original URI and the scheme checks below decide how to read it.
                    e.printStackTrace();
                }

                // 根据 URI 的方案加载位图
                if (uriCopy.getScheme() != null) {
                    float exifDegree = 0;
                    if (uriCopy.getScheme().equalsIgnoreCase("file")) {
                        try {
                            // A missing or unreadable EXIF block is ignored and the angle stays 0.
                            int exif = new ExifInterface(uriCopy.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                            exifDegree = BitmapLoader.orientationToDegrees(exif);
                        } catch (Exception e) {
                        }
                    } else if (uriCopy.getScheme().equalsIgnoreCase("content")) {
                        Cursor cursor = null;
                        // 读取方向列出错时（SQLiteException 除外）改从文件的 EXIF 信息读取
                        boolean readFromFile = false;
                        try {
                            // Reached only when no file path was resolved, so the original URI is
                            // queried. A SQLiteException leaves the angle at 0, while any other
                            // exception switches to the EXIF fallback.
                            cursor = context.getContentResolver().query(sourceUri, new String[]{MediaStore.Images.ImageColumns.ORIENTATION}, null, null, null);
                        } catch (SQLiteException e) {
                        } catch (Exception e) {
                            readFromFile = true;
                        }
                        if (cursor != null) {
                            try {
                                // The orientation column already holds degrees, so no EXIF
                                // conversion is applied; an empty cursor gives 0.
                                float orientation = 0;
                                try {
                                    if (cursor.moveToFirst()) {
                                        orientation = cursor.getInt(0);
                                    }
                                } finally {
                                    cursor.close();
                                }
                                exifDegree = orientation;
                            } catch (Exception e) {
                                // A failure reading the column also switches to the EXIF fallback
                                // on the DATA path.
                                readFromFile = true;
                            }
                        }

                        if (readFromFile) {
                            try {
                                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                                cursor = context.getContentResolver().query(sourceUri, filePathColumn, null, null, null);
                                // Stays empty when no row is returned. The ExifInterface call then
                                // fails, the exception is swallowed, and exifDegree keeps its
                                // earlier value.
                                String filePath = "";
                                if (cursor != null && cursor.moveToFirst()) {
                                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                                    filePath = cursor.getString(columnIndex);
                                }
                                if (cursor != null) {
                                    cursor.close();
                                    // Nulled after a normal close so the finally block does not
                                    // close it a second time.
                                    cursor = null;
                                }

                                int exif = new ExifInterface(filePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                                exifDegree = BitmapLoader.orientationToDegrees(exif);
                            } catch (Exception ex) {

                            } finally {
                                CloseUtils.closeIOQuietly(cursor);
                            }
                        }
                    }

                    // exifDegree only holds 0, 90, 180, 270 or a degree value read from the media
                    // store, so the cast loses nothing for those.
                    angle = (int) exifDegree;
                    InputStream stream = null;
                    try {
                        stream = context.getContentResolver().openInputStream(uriCopy);
                        // 缩放原始图片
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeStream(stream, null, options);
                        // The bounds pass consumes the stream, so it is closed and a second stream
                        // is opened for the pixel decode.
                        stream.close();
                        // Cleared before reopening so that if the second open throws, the finally
                        // block does not touch the old stream.
                        stream = null;
                        stream = context.getContentResolver().openInputStream(uriCopy);
                        Bitmap sampledBitmap = BitmapLoader.decodeSampled(stream, options, toSize, toSize);
                        stream.close();
                        newBitmap = BitmapLoader.rotateAndScale(sampledBitmap, angle, toSize);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        // Closes whichever stream is still open after an exception; after a normal
                        // close the same stream is closed again quietly.
                        CloseUtils.closeIOQuietly(stream);
                    }
                } else {
                    try {
                        // 获取文件的绝对路径
                        String fileName = uriCopy.getPath();
                        // 初始化 ExifInterface 对象
                        ExifInterface exifInterface = null;
                        try {
                            exifInterface = new ExifInterface(fileName);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        if (null != exifInterface) {
                            // 获取图片的旋转角度
                            int rotate = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
                            switch (rotate) {
                                case ExifInterface.ORIENTATION_ROTATE_90:
                                    angle = 90;
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_180:
                                    angle = 180;
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_270:
                                    angle = 270;
                                    break;
                                default:
                                    break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    InputStream stream = null;
                    try {
                        // 根据new File(Uri)的路径获得数据流
                        stream = new FileInputStream(uriCopy.toString());
                        // 缩放原始图片
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
                        stream.close();
                        stream = null;
                        // 再次获得数据流
                        stream = new FileInputStream(uriCopy.toString());
                        // 对传入的Size进行计算，得到合适的缩放比例
                        Bitmap sampledBitmap = BitmapLoader.decodeSampled(stream, options, toSize, toSize);
                        // 关闭流
                        stream.close();
                        // 旋转和缩放图像
                        newBitmap = BitmapLoader.rotateAndScale(sampledBitmap, angle, toSize);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        CloseUtils.closeIOQuietly(stream);
                    }
                }
            }
        }

        // 在主线程返回位图
        final Bitmap result = newBitmap;
        // The Handler was created on the thread that called BitmapLoader.load, so the listener
        // runs there and not on the executor thread.
        loader.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // 如果裁剪监控器不为空，则返回位图
                if (loader.cropListener != null) {
                    // cropListener is the wrapper installed by load, which drops results from a
                    // load that was replaced and frees the loader before calling the caller's
                    // listener.
                    loader.cropListener.onBitmapCropped(result);
                }
            }
        });
    }
}

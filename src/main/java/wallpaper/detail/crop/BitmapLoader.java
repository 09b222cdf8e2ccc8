/*
 * Loads an image from a URI on a single background thread and returns it, decoded no larger than a
 * target size and rotated upright, to a listener on the calling thread. load replaces any earlier
 * static instance and shuts down that instance's executor. It then submits a BitmapLoadTask that
 * reads this instance's public fields. The static helpers do the work the task needs: a file-path
 * lookup through the ContentResolver, sample-size decoding, EXIF orientation to degrees, and
 * rotate-then-scale. Only one load's result reaches a caller at a time, because a replaced load's
 * wrapper listener returns without calling through.
 */
package wallpaper.detail.crop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;

import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 位图加载和处理器，用于异步加载和旋转图片。
 */
public class BitmapLoader {

    // 单例实例
    public static BitmapLoader instance;

    // 上下文、源 URI、目标大小等变量
    public Context context;
    /**
     * A single-thread pool per load; shutdown stops new submissions but lets an already running
     * task finish.
     */
    public ExecutorService executor;
    /**
     * BitmapLoadTask treats 2 as resource loading and every other value as URI loading.
     */
    public int loadMode = 1; // 加载模式：1 为从 URI 加载，2 为从资源加载
    public Uri sourceUri; // 源 URI
    public int resourceId; // 资源 ID
    /**
     * Used both as the requested width and height for sampling and as the longest side allowed
     * after scaling.
     */
    public int targetSize; // 目标大小
    public OnBitmapCropListener cropListener; // 裁剪监听器

    // 主线程 Handler
    public final Handler mainHandler = new Handler();

    /**
     * 静态方法：通过 URI 加载位图
     */
    public static void load(Context context, Uri sourceUri, int targetSize, OnBitmapCropListener listener) {
        // 关闭之前的线程池和上下文
        if (instance != null && instance.executor != null) {
            // The old task keeps running, but its result is dropped, since its wrapper sees a
            // different instance.
            instance.executor.shutdown();
            instance.context = null;
        }
        // A new instance for each load call: shutdown() lets an already submitted task finish,
        // and that task keeps reading the fields of its own instance.
        final BitmapLoader loader = instance = new BitmapLoader();
        // 初始化线程池
        instance.executor = Executors.newFixedThreadPool(1);
        // The Handler field is created inside new BitmapLoader(), so it is bound to the calling
        // thread's Looper. load therefore needs a Looper thread, and results come back on it.
        instance.context = context;
        instance.sourceUri = sourceUri;
        instance.targetSize = targetSize;
        instance.loadMode = 1; // 设置为 URI 加载模式
        // 设置监听器
        instance.setOnBitmapCropListener(new OnBitmapCropListener() {
            // A load that a later call replaced delivers nothing. Otherwise, before the caller's
            // listener runs, the executor is shut down and the static instance is cleared.
            @Override
            public void onBitmapCropped(Bitmap bitmap) {
                if (instance != loader) {
                    return;
                }
                // 处理完成后清理资源
                if (instance != null) {
                    if (instance.executor != null) {
                        instance.executor.shutdown();
                    }
                    instance.context = null;
                }
                // Clearing the static reference after delivery lets the next load start without
                // shutting anything down.
                instance = null;
                // 把结果交给调用方
                listener.onBitmapCropped(bitmap);
            }
        });
        // 提交任务
        instance.executor.submit(new BitmapLoadTask(instance));
    }

    /**
     * 通过选择器查询文件路径
     */
    @SuppressLint("Range")
    public static String queryFilePath(Context context, Uri uri, String selection) {
        // Stays null when the query returns no cursor or no row.
        String path = null;
        // 通过 ContentResolver 查询文件路径
        Cursor cursor = context.getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * 旋转并缩放位图
     */
    public static Bitmap rotateAndScale(Bitmap source, int angle, int maxSize) {

        Bitmap rotatedBitmap = source;
        // Both -1 and 0 mean no rotation.
        if (angle != -1 && angle != 0) {
            Matrix matrix = new Matrix();
            matrix.setRotate(angle, source.getWidth(), source.getHeight());
            // 创建旋转后的位图
            rotatedBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
            // 回收原始位图以释放内存
            if (rotatedBitmap != source && !source.isRecycled()) {
                source.recycle();
            }
        }

        int width = rotatedBitmap.getWidth();
        int height = rotatedBitmap.getHeight();
        // Example: 4000x3000 with maxSize 1080 gives ratio 1.333, width 1080 and height 810. A
        // 900x700 image is left at its size.
        if (Math.max(rotatedBitmap.getWidth(), rotatedBitmap.getHeight()) >= maxSize) {
            float ratio = (float) rotatedBitmap.getWidth() / rotatedBitmap.getHeight();
            // A square image has ratio 1 and takes the else branch, so both sides become maxSize.
            if (ratio > 1) { // 宽图
                width = maxSize <= width ? maxSize : width;
                height = (int) (width / ratio);
            } else { // 长图
                height = maxSize <= height ? maxSize : height;
                width = (int) (height * ratio);
            }
        }

        Bitmap scaledBitmap;
        // Each OutOfMemoryError retries at 90%, 80% and then 60% of the target size; an error on
        // the 60% attempt propagates to the caller.
        try {
            scaledBitmap = Bitmap.createScaledBitmap(rotatedBitmap, width, height, true);
        } catch (OutOfMemoryError e) {
            // 内存不足时逐步缩小尺寸重试
            try {
                scaledBitmap = Bitmap.createScaledBitmap(rotatedBitmap, (int) (width * 0.9f), (int) (height * 0.9f), true);
            } catch (OutOfMemoryError error) {
                try {
                    scaledBitmap = Bitmap.createScaledBitmap(rotatedBitmap, (int) (width * 0.8f), (int) (height * 0.8f), true);
                } catch (OutOfMemoryError outOfMemoryError) {
                    scaledBitmap = Bitmap.createScaledBitmap(rotatedBitmap, (int) (width * 0.6f), (int) (height * 0.6f), true);
                }
            }
        }

        int scaledWidth = scaledBitmap.getWidth();
        int scaledHeight = scaledBitmap.getHeight();
        Log.v("t", String.valueOf(scaledWidth) + scaledHeight);
        // 回收原始位图以释放内存
        if (rotatedBitmap != scaledBitmap) {
            rotatedBitmap.recycle();
        }
        // 返回缩放后的位图
        return scaledBitmap;
    }

    /**
     * 解码采样后的位图流
     */
    public static Bitmap decodeSampled(InputStream inStream, BitmapFactory.Options parameter, int reqWidth, int reqHeight) {
        // 获取原始图片的宽度和高度
        int height = parameter.outHeight;
        int width = parameter.outWidth;
        // 默认没有缩放
        int scale = 1;
        // 如果图片的高度或宽度大于目标宽度和高度
        if (height > reqHeight || width > reqWidth) {
            // 计算宽度缩放比例
            float widthScale = (float) width / (float) reqWidth;
            // 计算高度缩放比例
            float heightScale = (float) height / (float) reqHeight;
            // 选择较大的比例
            scale = Math.round(heightScale);
            int roundedWidthScale = Math.round(widthScale);
            if (scale <= roundedWidthScale) {
                scale = roundedWidthScale;
            }
        }

        // 设置采样率
        parameter.inSampleSize = scale;
        // 关闭仅解码边界
        parameter.inJustDecodeBounds = false;
        // 设置复用内存
        parameter.inPurgeable = true;
        // 设置为输入共享
        parameter.inInputShareable = true;
        // 解码位图流
        return BitmapFactory.decodeStream(inStream, null, parameter);
    }

    /**
     * 设置裁剪监听器
     */
    public void setOnBitmapCropListener(OnBitmapCropListener listener) {
        this.cropListener = listener;
    }

    /**
     * 通过方向信息获取旋转角度
     */
    public static float orientationToDegrees(int orientation) {
        // Any other EXIF orientation, including flips, maps to 0.
        return orientation == ExifInterface.ORIENTATION_ROTATE_90 ?
                90 : orientation == ExifInterface.ORIENTATION_ROTATE_180 ?
                180 : orientation == ExifInterface.ORIENTATION_ROTATE_270 ?
                270 : 0;
    }

    /**
     * 裁剪监听器接口
     */
    public interface OnBitmapCropListener {
        void onBitmapCropped(Bitmap bitmap);
    }
}

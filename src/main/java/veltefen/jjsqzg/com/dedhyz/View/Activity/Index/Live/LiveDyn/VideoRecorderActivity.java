/*
 * Shows the camera preview on a SurfaceView and lets the user either record an MP4 clip or take a
 * still, writes the result under AppConstant.JJCommunity, then opens MessageReleaseActivity and
 * finishes. The Camera is opened when the surface is created and released when the surface or the
 * activity is destroyed. To record, the camera is unlocked and lent to a MediaRecorder, and
 * releaseRecorder locks it back. isRecording makes the record button toggle between start and
 * stop. The photo button is disabled while recording and while a capture is pending.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveDyn;

import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import veltefen.jjsqzg.com.dedhyz.Controller.Conf.AppConstant;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.BitmapFileSetting;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 拍摄小视频或照片后发表动态：录像交给 MessageReleaseActivity 的是 type "2"、视频 "video" 和
 * 封面 "pic"，拍照交给它的是 type "3" 和照片 "pic"。
 */
public class VideoRecorderActivity extends BaseActivity implements SurfaceHolder.Callback {

    private SurfaceView mSurface;
    private TextView mRecord;
    private TextView mPhoto;

    /**
     * Null whenever no camera is held; startRecording and takePhoto check it first.
     */
    private Camera camera;
    private MediaRecorder recorder;
    /**
     * True only from a successful recorder.start until the clip is stopped or abandoned.
     */
    private boolean isRecording = false;
    /**
     * Set anew by each startRecording and deleted whenever that clip is discarded.
     */
    private String videoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_recorder);
        mSurface = (SurfaceView) findViewById(R.id.video_recorder_surface);
        mRecord = (TextView) findViewById(R.id.video_recorder_record);
        mPhoto = (TextView) findViewById(R.id.video_recorder_photo);
        // Camera setup waits for surfaceCreated, because the preview needs a ready holder.
        mSurface.getHolder().addCallback(this);
        mRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRecording) {
                    stopRecording();
                } else {
                    startRecording();
                }
            }
        });
        mPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });
        findViewById(R.id.video_recorder_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open returns null when there is no back-facing camera; the next call then
            // throws and the catch leaves camera null.
            camera = Camera.open();
            // Rotates the preview by 90 degrees; startRecording gives the file the same 90-degree
            // hint so playback matches.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            releaseCamera();
            ToastUtils.error("无法打开相机");
        }
    }

    /**
     * Size changes don't restart the preview.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // A clip that was never stopped is incomplete, so the recorder is released and the file
        // deleted rather than passed on.
        if (isRecording) {
            isRecording = false;
            mRecord.setText("录像");
            releaseRecorder();
            new File(videoPath).delete();
        }
        // Re-enables the photo button that recording or a pending capture may have disabled, so
        // the screen works when the surface comes back.
        mPhoto.setEnabled(true);
        releaseCamera();
    }

    /**
     * Returns a fresh path in AppConstant.JJCommunity and creates the folder on first use; prefix
     * "VID_" and suffix ".mp4" at millis 12345 give ".../VID_12345.mp4". Two calls in the same
     * millisecond with the same prefix and suffix return the same path.
     */
    private String newPath(String prefix, String suffix) {
        File dir = new File(AppConstant.JJCommunity);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, prefix + System.currentTimeMillis() + suffix).getAbsolutePath();
    }

    private void startRecording() {
        if (camera == null) {
            ToastUtils.error("无法打开相机");
            return;
        }
        videoPath = newPath("VID_", ".mp4");
        try {
            // MediaRecorder can only take over an unlocked camera; releaseRecorder locks it again.
            camera.unlock();
            recorder = new MediaRecorder();
            recorder.setCamera(camera);
            // MediaRecorder needs this order: sources, then output format, then encoders, size,
            // bit rate, hint and output, then prepare and start; another order throws
            // IllegalStateException.
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setVideoSize(640, 480);
            // 1024 * 1024 = 1,048,576 bits per second.
            recorder.setVideoEncodingBitRate(1024 * 1024);
            recorder.setOrientationHint(90);
            recorder.setOutputFile(videoPath);
            recorder.setPreviewDisplay(mSurface.getHolder().getSurface());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            releaseRecorder();
            ToastUtils.error("录像失败");
            return;
        }
        // State changes only after start succeeds, so a failed start leaves the button on record.
        isRecording = true;
        mRecord.setText("停止");
        mPhoto.setEnabled(false);
    }

    private void stopRecording() {
        // The UI is reset first, so both the failure path and the success path leave the screen
        // idle.
        isRecording = false;
        mRecord.setText("录像");
        mPhoto.setEnabled(true);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() fails when nothing was recorded (a tap straight after start)
            releaseRecorder();
            new File(videoPath).delete();
            ToastUtils.error("录像时间太短");
            return;
        }
        // Releasing returns the camera to this activity; the cover frame is then read from the
        // finished clip and saved as VID_<millis>.jpg beside the .mp4.
        releaseRecorder();
        String picPath = newPath("VID_", ".jpg");
        BitmapFileSetting.saveBitmapFile(BitmapFileSetting.getNetVideoBitmap(videoPath), picPath);
        startActivity(new Intent(mContext, MessageReleaseActivity.class)
                .putExtra("type", "2")
                .putExtra("video", videoPath)
                .putExtra("pic", picPath));
        finish();
    }

    private void takePhoto() {
        if (camera == null) {
            ToastUtils.error("无法打开相机");
            return;
        }
        // No still is taken while the camera is lent to the recorder.
        if (isRecording) {
            return;
        }
        // Stays disabled until the callback ends, because Camera rejects a second takePicture
        // while one is pending.
        mPhoto.setEnabled(false);
        // Only the JPEG callback is given, so data is the encoded image and can be written as-is.
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera cam) {
                if (data == null) {
                    mPhoto.setEnabled(true);
                    ToastUtils.error("拍照失败");
                    return;
                }
                String picPath = newPath("IMG_", ".jpg");
                // The inner finally closes the stream even if write fails; the outer catch handles
                // open, write and close errors alike.
                try {
                    FileOutputStream out = new FileOutputStream(picPath);
                    try {
                        out.write(data);
                    } finally {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    mPhoto.setEnabled(true);
                    ToastUtils.error("拍照失败");
                    return;
                }
                startActivity(new Intent(mContext, MessageReleaseActivity.class)
                        .putExtra("type", "3")
                        .putExtra("pic", picPath));
                finish();
            }
        });
    }

    /**
     * Resets and releases the recorder, then locks the camera back for preview and stills; with no
     * recorder it does nothing, so every failure path can call it.
     */
    private void releaseRecorder() {
        if (recorder != null) {
            recorder.reset();
            recorder.release();
            recorder = null;
            if (camera != null) {
                camera.lock();
            }
        }
    }

    /**
     * Stops the preview and releases the camera; the null check makes the later of
     * surfaceDestroyed and onDestroy do nothing.
     */
    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The recorder goes first, so camera.lock still finds the camera before releaseCamera
        // nulls it.
        releaseRecorder();
        releaseCamera();
    }
}

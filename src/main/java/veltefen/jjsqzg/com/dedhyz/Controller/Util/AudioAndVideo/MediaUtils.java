package veltefen.jjsqzg.com.dedhyz.Controller.Util.AudioAndVideo;

import android.app.Activity;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * Records a voice message into targetDir/targetName through MediaRecorder. record() starts,
 * stopRecordSave() keeps the file and stopRecordUnSave() deletes it.
 */
public class MediaUtils {

    /**
     * The recorder type for sound from the microphone, the only type this class records.
     */
    public static final int MEDIA_AUDIO = 0;

    private Activity mActivity;
    private int recorderType = MEDIA_AUDIO;
    private File targetDir;
    private String targetName;
    private File targetFile;
    private MediaRecorder mMediaRecorder;
    private boolean isRecording;

    public MediaUtils(Activity activity) {
        this.mActivity = activity;
    }

    public void setRecorderType(int type) {
        this.recorderType = type;
    }

    public void setTargetDir(File file) {
        this.targetDir = file;
    }

    public void setTargetName(String name) {
        this.targetName = name;
    }

    public String getTargetFilePath() {
        return targetFile == null ? null : targetFile.getPath();
    }

    /**
     * Starts a new recording, replacing any file of the same name. Returns false when the
     * recorder cannot start, for example without a target or a microphone.
     */
    public boolean record() {
        if (isRecording) {
            stopRecordUnSave();
        }
        if (recorderType != MEDIA_AUDIO || targetDir == null || targetName == null) {
            return false;
        }
        if (!targetDir.exists()) {
            targetDir.mkdirs();
        }
        targetFile = new File(targetDir, targetName);
        if (targetFile.exists()) {
            targetFile.delete();
        }
        mMediaRecorder = new MediaRecorder();
        try {
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mMediaRecorder.setOutputFile(targetFile.getPath());
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            isRecording = true;
            return true;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            releaseRecorder();
            return false;
        }
    }

    /**
     * Ends the recording and keeps its file at getTargetFilePath().
     */
    public void stopRecordSave() {
        stopRecorder();
    }

    /**
     * Ends the recording and deletes its file.
     */
    public void stopRecordUnSave() {
        stopRecorder();
        deleteTargetFile();
    }

    private void deleteTargetFile() {
        if (targetFile != null && targetFile.exists()) {
            targetFile.delete();
        }
    }

    private void stopRecorder() {
        if (mMediaRecorder != null && isRecording) {
            try {
                mMediaRecorder.stop();
            } catch (RuntimeException e) {
                // stop() throws when no data was recorded: the file holds nothing playable.
                deleteTargetFile();
            }
        }
        releaseRecorder();
    }

    private void releaseRecorder() {
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        isRecording = false;
    }
}

package veltefen.jjsqzg.com.dedhyz.Controller.Sys.Provider;

import android.support.v4.content.FileProvider;

/**
 * 让其他应用读取本程序在内部存储目录下的数据
 */
public class DownloadProvider extends FileProvider{
}

package com.dalmevio.rentcustomer.api.network;

/**
 * 上传进度回调
 */
public interface ProgressInterface {
    /**
     * @param part       当前第几个文件
     * @param partCount  文件总数
     * @param doneBytes  已上传字节数
     * @param totalBytes 总字节数
     */
    void setProgress(int part, int partCount, long doneBytes, long totalBytes);
}

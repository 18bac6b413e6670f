/*
 * Tracks a print job's progress in two timed phases: page transfer, then sending of print sides,
 * where byte amounts and timings give a current and an average speed. The success counters change
 * under synchronized(this), so concurrent callers each get a distinct increment and only one sees
 * completion. The timestamp and speed fields are written without that lock. Fields cross a Parcel
 * in a fixed order.
 */
package com.valvotra.app.localprint.model.job;

import android.os.Parcel;
import android.os.Parcelable;

public class PrintProgressModel implements Parcelable {

    public static final Creator<PrintProgressModel> CREATOR = new Creator<PrintProgressModel>() {
        @Override
        public PrintProgressModel createFromParcel(Parcel in) {
            return new PrintProgressModel(in);
        }

        @Override
        public PrintProgressModel[] newArray(int size) {
            return new PrintProgressModel[size];
        }
    };

    /**
     * Totals are set at construction. The has- counters start at 0 and rise by one per success
     * call.
     */
    private int totalTransPageCount;
    private int hasTransPageCount;
    private int totalPrintSideCount;
    private int hasPrintSideCount;

    // region 时间统计
    private long transStartTime;
    private long transEndTime;
    private long sendStartTime;
    private long sendEndTime;
    private float curSendSpeed;
    private float sendSpeed;
    private long hasSendData; // 已发送数据量
    // endregion

    public PrintProgressModel(int totalTransPageCount, int totalPrintSideCount) {
        this.totalTransPageCount = totalTransPageCount;
        this.totalPrintSideCount = totalPrintSideCount;
    }

    /**
     * Reads in the same order writeToParcel writes; the two must change together.
     */
    protected PrintProgressModel(Parcel in) {
        totalTransPageCount = in.readInt();
        hasTransPageCount = in.readInt();
        totalPrintSideCount = in.readInt();
        hasPrintSideCount = in.readInt();
        transStartTime = in.readLong();
        transEndTime = in.readLong();
        sendStartTime = in.readLong();
        sendEndTime = in.readLong();
        curSendSpeed = in.readFloat();
        sendSpeed = in.readFloat();
        hasSendData = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(totalTransPageCount);
        dest.writeInt(hasTransPageCount);
        dest.writeInt(totalPrintSideCount);
        dest.writeInt(hasPrintSideCount);
        dest.writeLong(transStartTime);
        dest.writeLong(transEndTime);
        dest.writeLong(sendStartTime);
        dest.writeLong(sendEndTime);
        dest.writeFloat(curSendSpeed);
        dest.writeFloat(sendSpeed);
        dest.writeLong(hasSendData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // region 传输时间
    public void startTrans() {
        transStartTime = System.currentTimeMillis();
    }

    public void endTrans() {
        transEndTime = System.currentTimeMillis();
    }
    // endregion

    // region 打印文件传输进度

    /**
     * 页渲染
     *
     * @return 是否完成
     */
    public boolean transSuccessPage(int page) {
        // The page argument is unused, so this counts calls, not distinct pages. It returns true
        // only on the call that makes the count equal the total, for example the fifth call with a
        // total of 5. With a total of 0, the first call makes the count 1, so it never returns
        // true.
        synchronized (this) {
            hasTransPageCount += 1;
            return hasTransPageCount == totalTransPageCount;
        }
    }

    // endregion

    // region 打印数据传输进度统计

    public void startSend() {
        sendStartTime = System.currentTimeMillis();
    }

    public void endSend() {
        sendEndTime = System.currentTimeMillis();
        // Average speed is the amount sent per millisecond since startSend; 40000 over 2000 ms
        // gives 20.0. If no time has passed, float division yields Infinity, or NaN when nothing
        // was sent, instead of throwing.
        sendSpeed = (float) hasSendData / (sendEndTime - sendStartTime);
    }

    public boolean sendSuccessPage(int sheet) {
        synchronized (this) {
            // Same rule as transSuccessPage: sheet is unused, and true comes only on the call that
            // reaches totalPrintSideCount.
            hasPrintSideCount += 1;
            return hasPrintSideCount == totalPrintSideCount;
        }
    }

    public void sendSpeed(long sendCount, long sendTimeCount) {
        // A chunk with a zero count or zero time keeps the previous current speed instead of
        // dividing by zero; 8192 in 4 ms gives 2048.0.
        if (sendCount > 0 && sendTimeCount > 0) {
            curSendSpeed = (float) sendCount / sendTimeCount;
        }

        // The running total and end time advance on every chunk, even when the speed was skipped,
        // so endSend's average covers all chunks.
        hasSendData += sendCount;
        sendEndTime = System.currentTimeMillis();
    }

    // endregion

    // region 自动构建

    public int getTotalTransPageCount() {
        return totalTransPageCount;
    }

    public void setTotalTransPageCount(int totalTransPageCount) {
        this.totalTransPageCount = totalTransPageCount;
    }

    public int getHasTransPageCount() {
        return hasTransPageCount;
    }

    public void setHasTransPageCount(int hasTransPageCount) {
        // Setting 0 here lets transSuccessPage report completion again on a later pass.
        this.hasTransPageCount = hasTransPageCount;
    }

    public int getTotalPrintSideCount() {
        return totalPrintSideCount;
    }

    public void setTotalPrintSideCount(int totalPrintSideCount) {
        this.totalPrintSideCount = totalPrintSideCount;
    }

    public int getHasPrintSideCount() {
        return hasPrintSideCount;
    }

    public void setHasPrintSideCount(int hasPrintSideCount) {
        this.hasPrintSideCount = hasPrintSideCount;
    }

    public long getTransStartTime() {
        return transStartTime;
    }

    public void setTransStartTime(long transStartTime) {
        this.transStartTime = transStartTime;
    }

    public long getTransEndTime() {
        return transEndTime;
    }

    public void setTransEndTime(long transEndTime) {
        this.transEndTime = transEndTime;
    }

    public long getSendStartTime() {
        return sendStartTime;
    }

    public void setSendStartTime(long sendStartTime) {
        this.sendStartTime = sendStartTime;
    }

    public long getSendEndTime() {
        return sendEndTime;
    }

    public void setSendEndTime(long sendEndTime) {
        this.sendEndTime = sendEndTime;
    }

    public float getCurSendSpeed() {
        return curSendSpeed;
    }

    public void setCurSendSpeed(float curSendSpeed) {
        this.curSendSpeed = curSendSpeed;
    }

    public float getSendSpeed() {
        return sendSpeed;
    }

    public void setSendSpeed(float sendSpeed) {
        this.sendSpeed = sendSpeed;
    }

    public long getHasSendData() {
        return hasSendData;
    }

    public void setHasSendData(long hasSendData) {
        this.hasSendData = hasSendData;
    }

    // endregion
}

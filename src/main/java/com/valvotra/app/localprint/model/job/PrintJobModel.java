/*
 * Holds one print job: its files, settings, colour type, the page geometry and side counts derived
 * from the settings, and its progress. Every constructor ends in initParam, which needs
 * printSettingModel set. Transfer and send events first update the shared PrintProgressModel and
 * then, only when a PrintCallBack is set, report to it. Only taskCode, the flags, the counters,
 * the file list, the settings and the progress cross a Parcel.
 */
package com.valvotra.app.localprint.model.job;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvotra.app.localprint.enums.exception.JobErrorEnum;
import com.valvotra.app.localprint.model.print.MergePageInfo;
import com.valvotra.app.localprint.model.print.PaperInfo;
import com.valvotra.app.localprint.model.print.TransPaperInfo;
import com.valvotra.app.localprint.model.setting.PrintSettingModel;

import app.bitmap.PrintFileUtils;

import callback.PrintCallBack;

import java.util.ArrayList;
import java.util.List;

public class PrintJobModel implements Parcelable {

    public static final Creator<PrintJobModel> CREATOR = new Creator<PrintJobModel>() {
        @Override
        public PrintJobModel createFromParcel(Parcel in) {
            return new PrintJobModel(in);
        }

        @Override
        public PrintJobModel[] newArray(int size) {
            return new PrintJobModel[size];
        }
    };

    /**
     * 任务编码
     */
    private String taskCode;

    /**
     * 是否为pdf文件
     */
    private boolean isPDF;

    /**
     * 黑白彩色标记
     */
    private int bwType = 0;

    /**
     * 任务是否被取消
     */
    private boolean isCancel = false;

    /**
     * 任务创建时间
     */
    private Long createDate;

    private int currentPrintedCount = 0;
    private int currentBwCount = 0;

    /**
     * 打印任务完成，是否可以断开连接
     */
    private boolean canDisconnectSocket = false;

    /**
     * 打印任务文件
     */
    private List<PrintJobFileModel> printJobFileList;

    /**
     * 打印设置
     */
    private PrintSettingModel printSettingModel;

    /**
     * 打印进度
     */
    private PrintProgressModel printProgress;

    /**
     * 打印回调
     */
    private PrintCallBack printCallBack;

    /**
     * 页面信息
     */
    private PaperInfo paperInfo;
    /**
     * sampleSize, transPaperInfo and mergePageInfo are derived from paperInfo in initParam and are
     * not parcelled.
     */
    private Integer sampleSize;
    private TransPaperInfo transPaperInfo;
    private MergePageInfo mergePageInfo;
    /**
     * Both are recomputed on every initParam call, unlike the geometry above.
     */
    private Integer transSides;
    private Integer printSides;


    /**
     * Must read fields in exactly the order writeToParcel writes them; changing one side without
     * the other shifts every later field.
     */
    protected PrintJobModel(Parcel in) {
        taskCode = in.readString();
        isPDF = in.readByte() != 0;
        bwType = in.readInt();
        printJobFileList = in.createTypedArrayList(PrintJobFileModel.CREATOR);
        isCancel = in.readByte() != 0;
        createDate = in.readLong();
        currentPrintedCount = in.readInt();
        currentBwCount = in.readInt();
        canDisconnectSocket = in.readByte() != 0;

        printSettingModel = in.readParcelable(PrintSettingModel.class.getClassLoader());
        printProgress = in.readParcelable(PrintJobFileModel.class.getClassLoader());
        // paperInfo is not parcelled, so initParam rebuilds the geometry here; the unparcelled
        // printProgress is kept unless it came back null. printCallBack stays null until set
        // again.
        initParam();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(taskCode);
        dest.writeByte((byte) (isPDF ? 1 : 0));
        dest.writeInt(bwType);
        dest.writeTypedList(printJobFileList);
        dest.writeByte((byte) (isCancel ? 1 : 0));
        dest.writeLong(createDate);
        dest.writeInt(currentPrintedCount);
        dest.writeInt(currentBwCount);
        dest.writeByte((byte) (canDisconnectSocket ? 1 : 0));

        dest.writeParcelable(printSettingModel, flags);
        dest.writeParcelable(printProgress, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Single-file job: wraps the file in a new list and marks the job PDF, whatever the file's own
     * isPDF holds.
     */
    public PrintJobModel(PrintJobFileModel printJobFileModel, PrintSettingModel printSettingModel, int bwType) {
        printJobFileList = new ArrayList<>();
        printJobFileList.add(printJobFileModel);
        this.isPDF = true;
        this.bwType = bwType;
        this.printSettingModel = printSettingModel;
        this.createDate = System.currentTimeMillis();
        initParam();
    }

    /**
     * Multi-file job: stores the caller's list itself, so later changes to that list show in this
     * job, and marks the job not PDF.
     */
    public PrintJobModel(List<PrintJobFileModel> printJobFileList, PrintSettingModel printSettingModel, int bwType) {
        this.printJobFileList = printJobFileList;
        this.isPDF = false;
        this.bwType = bwType;
        this.printSettingModel = printSettingModel;
        this.createDate = System.currentTimeMillis();
        initParam();
    }

    // region 传输回调
    public void startTrans() {
        printProgress.startTrans();
        if (printCallBack != null) {
            printCallBack.onTransStart(this);
        }
    }

    public void endTrans() {
        printProgress.endTrans();
    }

    public void transProgressStart(int currentPage) {
        if (printCallBack != null) {
            // Reports a 1-based position within the chosen range: with startPageNo 3, currentPage
            // 3 is reported as 1 of getTotalTransPageCount(), which is endPageNo minus
            // startPageNo.
            printCallBack.onTransProgressStart(currentPage + 1 - printSettingModel.getStartPageNo(), printProgress.getTotalTransPageCount(), this);
        }
    }

    public void transProgressEnd(int currentPage) {
        // The page is counted before the callback, so the callback sees the new count. isEnd is
        // true only for the call that brings the count to the total, so the success callback
        // follows that page's progress callback.
        boolean isEnd = printProgress.transSuccessPage(currentPage);
        if (printCallBack != null) {
            printCallBack.onTransProgressEnd(currentPage + 1 - printSettingModel.getStartPageNo(), printProgress.getTotalTransPageCount(), this);
        }
        // 是否传输完成
        if (isEnd) {
            transProgressSuccess();
        }
    }

    public void transProgressSuccess() {
        endTrans();
        if (printCallBack != null) {
            printCallBack.onTransSuccess(printProgress.getTotalTransPageCount(), this);
        }
    }

    public void transFail(JobErrorEnum jobErrorEnum) {
        // Marks the job cancelled before notifying, so the callback already sees isCancel() true.
        endTrans();
        setCancel(true);
        if (printCallBack != null) {
            printCallBack.onTransFail(this, jobErrorEnum);
        }
    }
    // endregion

    // region 发送回调

    public void startSend() {
        printProgress.startSend();
        if (printCallBack != null) {
            printCallBack.onSendStart(this);
        }
    }

    public void endSend() {
        printProgress.endSend();
    }

    public void sendProgressStart(int currentPage) {
        if (printCallBack != null) {
            // Send positions are 1-based over all print sides with no start-page offset:
            // currentPage 0 is reported as 1.
            printCallBack.onSendProgressStart(currentPage + 1, printProgress.getTotalPrintSideCount(), printProgress.getCurSendSpeed(), printProgress.getSendSpeed(), this);
        }
    }

    public void sendProgressEnd(int currentPage) {
        // Reaching the last side does not call sendSuccess here; the send phase ends only when
        // sendSuccess or sendFail is called.
        printProgress.sendSuccessPage(currentPage);
        if (printCallBack != null) {
            printCallBack.onSendProgressEnd(currentPage + 1, printProgress.getTotalPrintSideCount(), printProgress.getCurSendSpeed(), printProgress.getSendSpeed(), this);
        }
    }

    public void sendSuccess() {
        // endSend computes the average speed, so it must run before the callback that reports it.
        endSend();
        if (printCallBack != null) {
            printCallBack.onSendSuccess(printProgress.getTotalPrintSideCount(), printProgress.getCurSendSpeed(), printProgress.getSendSpeed(), this);
        }
    }

    public void sendFail(JobErrorEnum jobErrorEnum) {
        // Unlike transFail, this stops the send clock but leaves the job not cancelled.
        endSend();
        if (printCallBack != null) {
            printCallBack.onSendFail(this, jobErrorEnum);
        }
    }

    public void sendSpeed(long count, long time) {
        printProgress.sendSpeed(count, time);
    }
    // endregion

    /**
     * 初始化
     */
    public void initParam() {
        // Geometry is built only while paperInfo is null, so later calls keep it even if the
        // settings change. The transfer and merge sizes are the page pixel size divided by
        // sampleSize with integer division, which drops any remainder.
        if (paperInfo == null) {
            paperInfo = new PaperInfo(printSettingModel.getPaperType(), printSettingModel.getPrintDpi(), printSettingModel.isBorderless());
            sampleSize = PrintFileUtils.calcSampleSize(paperInfo.getPageWidthI(), paperInfo.getPageHeightI());
            transPaperInfo = new TransPaperInfo(paperInfo.getPageWidthI() / sampleSize, paperInfo.getPageHeightI() / sampleSize, sampleSize);
            mergePageInfo = new MergePageInfo(paperInfo.getPageWidthI() / sampleSize, paperInfo.getPageHeightI() / sampleSize, printSettingModel.getStrategyNo());
        }

        // transSides is the page count divided by the strategy total, rounded up. For example,
        // start 0 and end 7 with a total of 4 give 7 / 4 = 1 with remainder 3, so 2. A total of 0
        // throws ArithmeticException.
        int transPageCount = printSettingModel.getEndPageNo() - printSettingModel.getStartPageNo();
        int strategyNum = printSettingModel.getStrategyNo().getTotalNum();
        transSides = transPageCount / strategyNum;
        if (transPageCount % strategyNum != 0) {
            transSides++;
        }

        // 发送量，考虑到全本的因素
        printSides = printSettingModel.isPrintWhole() ? (transSides * printSettingModel.getCopyNum()) : transSides;

        // With printWhole, printSides is transSides times copies, for example 2 × 3 = 6. The
        // progress object is created only when absent, so later calls change transSides and
        // printSides but not its totals.
        if (printProgress == null) {
            printProgress = new PrintProgressModel(transPageCount, printSides);
        }
    }


    public String getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public Long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public boolean isPDF() {
        return isPDF;
    }

    public void setPDF(boolean PDF) {
        isPDF = PDF;
    }

    public int getBwType() {
        return bwType;
    }

    public void setBwType(int bwType) {
        this.bwType = bwType;
    }

    public boolean isCancel() {
        return isCancel;
    }

    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }

    public int getCurrentPrintedCount() {
        return currentPrintedCount;
    }

    public void setCurrentPrintedCount(int currentPrintedCount) {
        this.currentPrintedCount = currentPrintedCount;
    }

    public int getCurrentBwCount() {
        return currentBwCount;
    }

    public void setCurrentBwCount(int currentBwCount) {
        this.currentBwCount = currentBwCount;
    }

    public boolean isCanDisconnectSocket() {
        return canDisconnectSocket;
    }

    public void setCanDisconnectSocket(boolean canDisconnectSocket) {
        this.canDisconnectSocket = canDisconnectSocket;
    }

    public List<PrintJobFileModel> getPrintJobFileList() {
        return printJobFileList;
    }

    public void setPrintJobFileList(List<PrintJobFileModel> printJobFileList) {
        this.printJobFileList = printJobFileList;
    }

    public PrintSettingModel getPrintSetting() {
        return printSettingModel;
    }

    /**
     * Does not rerun initParam; call it afterwards for the side counts to follow the new settings.
     */
    public void setPrintSetting(PrintSettingModel printSetting) {
        this.printSettingModel = printSetting;
    }

    public PrintProgressModel getPrintProgress() {
        return printProgress;
    }

    /**
     * Passing null lets the next initParam call create a fresh progress object with current
     * totals.
     */
    public void setPrintProgress(PrintProgressModel printProgress) {
        this.printProgress = printProgress;
    }

    public PrintCallBack getPrintCallBack() {
        return printCallBack;
    }

    /**
     * Not parcelled, so a job restored from a Parcel needs it set again.
     */
    public void setPrintCallBack(PrintCallBack printCallBack) {
        this.printCallBack = printCallBack;
    }

    public PaperInfo getPaperInfo() {
        return paperInfo;
    }

    /**
     * Passing null makes the next initParam call rebuild the paper, sample size, transfer and
     * merge info from the current settings.
     */
    public void setPaperInfo(PaperInfo paperInfo) {
        this.paperInfo = paperInfo;
    }

    public MergePageInfo getMergePageInfo() {
        return mergePageInfo;
    }

    public void setMergePageInfo(MergePageInfo mergePageInfo) {
        this.mergePageInfo = mergePageInfo;
    }

    public Integer getTransSides() {
        return transSides;
    }

    public void setTransSides(Integer transSides) {
        this.transSides = transSides;
    }

    public Integer getPrintSides() {
        return printSides;
    }

    public void setPrintSides(Integer printSides) {
        this.printSides = printSides;
    }

    public TransPaperInfo getTransPaperInfo() {
        return transPaperInfo;
    }

    public void setTransPaperInfo(TransPaperInfo transPaperInfo) {
        this.transPaperInfo = transPaperInfo;
    }

    public Integer getSampleSize() {
        return sampleSize;
    }

    public void setSampleSize(Integer sampleSize) {
        this.sampleSize = sampleSize;
    }
}

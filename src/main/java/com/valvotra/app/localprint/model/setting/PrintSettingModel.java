/*
 * Holds the resolved settings for one print job, storing paper, media, quality, color, duplex,
 * direction and strategy as lookup objects or enums rather than raw strings. Instances come either
 * from Builder.build, which turns string codes into those objects and rejects unknown ones, or
 * from a Parcel. The no-argument constructor is private, so no code outside the class can create
 * one directly. writeToParcel flattens every object back to its code or number and the Parcel
 * constructor looks each one up again, so both must keep the same field order and types.
 */
package com.valvotra.app.localprint.model.setting;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvotra.app.localprint.enums.print.ColorTypeEnum;
import com.valvotra.app.localprint.enums.print.DocumentDirectionEnum;
import com.valvotra.app.localprint.enums.print.DuplexModeEnum;
import com.valvotra.app.localprint.enums.print.StrategyNoEnum;
import com.valvotra.app.localprint.exception.PrintParamException;

import app.print.paper.PaperSpec;

/**
 * 打印设置数据
 */
public class PrintSettingModel implements Parcelable {

    public static final Parcelable.Creator<PrintSettingModel> CREATOR = new Parcelable.Creator<PrintSettingModel>() {

        public PrintSettingModel createFromParcel(Parcel source) {
            return new PrintSettingModel(source);
        }

        public PrintSettingModel[] newArray(int size) {
            return new PrintSettingModel[size];
        }
    };

    /**
     * 开始页
     */
    private int startPageNo;

    /**
     * 结束页
     */
    private int endPageNo;

    /**
     * 份数
     */
    private int copyNum;

    /**
     * 打印质量【DPI】
     */
    private int printDpi = 600;

    /**
     * 是否全部打印
     */
    private boolean printWhole = true;

    /**
     * 是否无边框
     */
    private boolean borderless = false;

    /**--------------------------------- 实体类存储 ---------------------------------*/

    /**
     * 纸张类型
     */
    private PaperSpec.MediaType2 mediaType;

    /**
     * 纸张尺寸
     */
    private PaperSpec.PaperSize paperType;

    /**
     * 打印质量：
     */
    private PaperSpec.QualityOption qualityData;

    /**
     * 打印颜色
     */
    private ColorTypeEnum colorType;

    /**
     * 双面设置
     */
    private DuplexModeEnum duplexMode;

    /**
     * 打印纸张方向：
     */
    private DocumentDirectionEnum documentDirection;

    /**
     * 打印方案
     */
    private StrategyNoEnum strategyNo;


    /**
     * Paramless Constructor
     */
    private PrintSettingModel() {
        // NoOp
    }

    /**
     * Reads fields in writeToParcel order: four ints, two flag bytes, four strings, an int for
     * duplex, then two strings. Each string or number is turned back into an object through the
     * same lookups Builder.build uses. Nothing here checks the results, so an unknown or empty
     * code keeps whatever the lookup returns, and no PrintParamException is thrown.
     */
    protected PrintSettingModel(Parcel in) {

        //分页设置
        startPageNo = in.readInt();
        endPageNo = in.readInt();
        copyNum = in.readInt();
        printDpi = in.readInt();
        // A flag is true for any non-zero byte, which matches the 1 or 0 that writeToParcel
        // writes.
        printWhole = (in.readByte() != 0);
        borderless = (in.readByte() != 0);

        //bean类读取
        mediaType = PaperSpec.findMediaType(in.readString());
        paperType = PaperSpec.findPaperSize(in.readString());
        qualityData = PaperSpec.findQualityOption(in.readString());
        colorType = ColorTypeEnum.getByCode(in.readString());
        // duplexMode is the one object parceled as an int through its number, so this read must
        // stay readInt.
        duplexMode = DuplexModeEnum.getByNo(in.readInt());
        documentDirection = DocumentDirectionEnum.getByCode(in.readString());
        strategyNo = StrategyNoEnum.getByCode(in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null objects are written as an empty code, or as 0 for duplexMode, so no null reaches the
     * Parcel. On the way back those values go through the normal lookups instead of restoring
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        //分页设置
        dest.writeInt(startPageNo);
        dest.writeInt(endPageNo);
        dest.writeInt(copyNum);
        dest.writeInt(printDpi);
        dest.writeByte((byte) (printWhole ? 1 : 0));
        dest.writeByte((byte) (borderless ? 1 : 0));

        //bean类
        dest.writeString(null == mediaType ? "" : mediaType.getCode());
        dest.writeString(null == paperType ? "" : paperType.getCode());
        dest.writeString(null == qualityData ? "" : qualityData.getCode());
        dest.writeString(null == colorType ? "" : colorType.getCode());
        // 0 is also the number Builder.duplexMode maps to SIMPLEX, so a null mode and a SIMPLEX
        // mode are written identically.
        dest.writeInt(null == duplexMode ? 0 : duplexMode.getNo());
        dest.writeString(null == documentDirection ? "" : documentDirection.getCode());
        dest.writeString(null == strategyNo ? "" : strategyNo.getCode());
    }

    public boolean isBorderless() {
        return borderless;
    }

    public void setBorderless(boolean borderless) {
        this.borderless = borderless;
    }

    public int getStartPageNo() {
        return startPageNo;
    }

    public void setStartPageNo(int startPageNo) {
        this.startPageNo = startPageNo;
    }

    public int getEndPageNo() {
        return endPageNo;
    }

    public void setEndPageNo(int endPageNo) {
        this.endPageNo = endPageNo;
    }

    public int getCopyNum() {
        return copyNum;
    }

    public void setCopyNum(int copyNum) {
        this.copyNum = copyNum;
    }

    /**
     * printDpi is stored separately from qualityData. Builder.quality sets both in one call, while
     * each setter here changes only one of them.
     */
    public int getPrintDpi() {
        return printDpi;
    }

    public void setPrintDpi(int printDpi) {
        this.printDpi = printDpi;
    }

    public boolean isPrintWhole() {
        return printWhole;
    }

    public void setPrintWhole(boolean printWhole) {
        this.printWhole = printWhole;
    }

    /**
     * Returns the PaperSize object that Builder.build finds from the builder's paperSize string.
     */
    public PaperSpec.PaperSize getPaperType() {
        return paperType;
    }

    public void setPaperType(PaperSpec.PaperSize paperType) {
        this.paperType = paperType;
    }

    public ColorTypeEnum getColorType() {
        return colorType;
    }

    public void setColorType(ColorTypeEnum colorType) {
        this.colorType = colorType;
    }

    public DuplexModeEnum getDuplexMode() {
        return duplexMode;
    }

    public void setDuplexMode(DuplexModeEnum duplexMode) {
        this.duplexMode = duplexMode;
    }

    public StrategyNoEnum getStrategyNo() {
        return strategyNo;
    }

    public void setStrategyNo(StrategyNoEnum strategyNo) {
        this.strategyNo = strategyNo;
    }

    public PaperSpec.MediaType2 getMediaType() {
        return mediaType;
    }

    public void setMediaType(PaperSpec.MediaType2 mediaType) {
        this.mediaType = mediaType;
    }

    public PaperSpec.QualityOption getQualityData() {
        return qualityData;
    }

    public void setQualityData(PaperSpec.QualityOption qualityData) {
        this.qualityData = qualityData;
    }

    public DocumentDirectionEnum getDocumentDirection() {
        return documentDirection;
    }

    public void setDocumentDirection(DocumentDirectionEnum documentDirection) {
        this.documentDirection = documentDirection;
    }

    /*--------------------------------- Builder ---------------------------------*/

    public static class Builder {

        /**
         * 开始页
         */
        private int startPageNo;

        /**
         * 结束页
         */
        private int endPageNo;

        /**
         * 份数
         */
        private int copyNum;

        /**
         * 打印分辨率
         */
        private int printDpi;

        /**
         * 是否全部打印
         */
        private boolean printWhole = true;

        /**
         * 无边框
         */
        private boolean borderless = false;

        /**
         * 打印质量：
         */
        private String quality;

        /**
         * 纸张尺寸：
         */
        private String paperSize;

        /**
         * 纸张类型：
         */
        private String mediaType;

        /**
         * 打印颜色
         */
        private String colorType;

        /**
         * 双面设置：     0：单面，1：双面长边，2：双面短边
         */
        private DuplexModeEnum duplexMode;

        /**
         * 打印方向
         */
        private DocumentDirectionEnum documentDirection;

        /**
         * 策略编号
         */
        private StrategyNoEnum strategyNo;

        /**
         * Paramless Constructor
         */
        public Builder() {
            // Builder defaults are pages 0 to 0, one copy, printWhole true, not borderless,
            // "normal" quality at 600 dpi, "A4" on "plain" media, "BLACK" color and strategy ONE.
            // duplexMode and documentDirection start null and stay null in the built model unless
            // set. The string defaults must be codes that the PaperSpec and ColorTypeEnum lookups
            // recognise, or build throws.
            this.startPageNo = 0;
            this.endPageNo = 0;

            this.printWhole = true;
            this.borderless = false;
            this.copyNum = 1;
            this.quality = "normal";
            this.paperSize = "A4";
            this.printDpi = 600;
            this.mediaType = "plain";
            this.strategyNo = StrategyNoEnum.ONE;
            this.colorType = "BLACK";
        }

        /**
         * Builder Pattern
         * <p>
         * 打印页数
         */
        public Builder pages(int startPageNo, int endPageNo) {
            // Stores both numbers as given, and build passes them through unchanged.
            this.startPageNo = startPageNo;
            this.endPageNo = endPageNo;
            return this;
        }

        /**
         * Builder Pattern
         * <p>
         * 纸张类型
         */
        public Builder mediaType(String mediaType) {
            // Codes are checked only in build, so a bad code given to mediaType, paperSize,
            // quality or colorType shows up there as a PrintParamException, not at the setter.
            this.mediaType = mediaType;
            return this;
        }

        /**
         * Builder Pattern
         * <p>
         * 纸张尺寸
         */
        public Builder paperSize(String paperSize) {
            this.paperSize = paperSize;
            return this;
        }

        /**
         * Builder Pattern
         * <p>
         * 打印质量
         */
        public Builder quality(int printDpi, String quality) {
            // Sets dpi and quality code together. build copies the dpi unchanged and resolves the
            // code through PaperSpec.findQualityOption.
            this.printDpi = printDpi;
            this.quality = quality;
            return this;
        }

        /**
         * Builder Pattern
         * <p>
         * 纸张份数
         */
        public Builder copyNum(int copyNum) {
            this.copyNum = copyNum;
            return this;
        }

        /**
         * Builder Pattern
         * <p>
         * 是否全部打印
         */
        public Builder printWhole(boolean printWhole) {
            this.printWhole = printWhole;
            return this;
        }

        /**
         * Builder Pattern
         * <p>
         * 是否无边框打印
         */
        public Builder borderless(boolean borderless) {
            this.borderless = borderless;
            return this;
        }

        /**
         * Builder Pattern
         * <p>
         * 打印颜色
         */
        public Builder colorType(String colorType) {
            this.colorType = colorType;
            return this;
        }

        /**
         * Builder Pattern
         * <p>
         * 双面设置
         */
        public Builder duplexMode(int duplexModeNo) {
            // Only 0, 1 and 2 are recognised. Any other number leaves the previous choice
            // unchanged (null if none was made) and raises no error; for example, duplexMode(1)
            // followed by duplexMode(5) keeps DUPLEXSIDE.
            switch (duplexModeNo) {
                case 0:
                    this.duplexMode = DuplexModeEnum.SIMPLEX;
                    break;
                case 1:
                    this.duplexMode = DuplexModeEnum.DUPLEXSIDE;
                    break;
                case 2:
                    this.duplexMode = DuplexModeEnum.DUPLEXTOP;
                    break;
            }
            return this;
        }

        /**
         * Builder Pattern
         * <p>
         * 打印方案
         */
        public Builder strategyNo(StrategyNoEnum strategyNo) {
            // Passing null overrides the ONE default, so the model gets a null strategyNo, which
            // is written as an empty code when parceled.
            this.strategyNo = strategyNo;
            return this;
        }

        /**
         * Builder Pattern
         * <p>
         * 纸张方向
         */
        public Builder documentDirection(DocumentDirectionEnum documentDirection) {
            this.documentDirection = documentDirection;
            return this;
        }

        /**
         * 构建数据
         */
        public PrintSettingModel build() throws PrintParamException {

            // Each call builds a new model from the builder's current values, so the builder can
            // be reused and later changes to it do not affect models already built.
            PrintSettingModel printSettingData = new PrintSettingModel();
            //字符串转成实体类
            PaperSpec.MediaType2 mt = PaperSpec.findMediaType(this.mediaType);
            PaperSpec.PaperSize ps = PaperSpec.findPaperSize(this.paperSize);
            PaperSpec.QualityOption qo = PaperSpec.findQualityOption(this.quality);
            ColorTypeEnum colorType = ColorTypeEnum.getByCode(this.colorType);

            // All four lookups run before any check, and the checks run in a fixed order (media
            // type, paper size, quality, then color), so only the first bad value is reported.
            if (null == mt) {
                throw new PrintParamException("纸张类型错误");
            }
            if (null == ps) {
                throw new PrintParamException("纸张尺寸错误");
            }
            if (null == qo) {
                throw new PrintParamException("打印质量设置错误");
            }
            if (null == colorType) {
                throw new PrintParamException("颜色设置错误");
            }

            printSettingData.setMediaType(mt);
            printSettingData.setPaperType(ps);

            printSettingData.setPrintDpi(this.printDpi);
            printSettingData.setQualityData(qo);

            // duplexMode, documentDirection and strategyNo are copied without a null check, unlike
            // the four looked-up values above.
            printSettingData.setDuplexMode(this.duplexMode);
            printSettingData.setDocumentDirection(this.documentDirection);
            printSettingData.setColorType(colorType);
            printSettingData.setPrintWhole(this.printWhole);
            printSettingData.setBorderless(this.borderless);

            printSettingData.setCopyNum(this.copyNum);
            printSettingData.setStartPageNo(this.startPageNo);
            printSettingData.setEndPageNo(this.endPageNo);
            printSettingData.setStrategyNo(this.strategyNo);

            return printSettingData;
        }
    }
}

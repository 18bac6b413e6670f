/*
 * Builds a print job as a PJL text header followed by a binary PCL XL stream, assembled from small
 * builders that each return a list of boxed bytes, which toByteArray then flattens. The
 * constructor copies the paper, media, quality, color and dpi values from the setting and job
 * models, then calls reset() to load the page offsets and zero the cursor. Each public method
 * yields one piece of the stream: buildPath the PJL header, getPageData the session and page
 * opening, getPreview the page setup, renderPage one raster block header, buildBlockTrailer the
 * block and page end, getThumbnail the copy count, and getBitmap the closing markers. renderPage
 * and buildBlockTrailer share blockHeight and cursorY, so a trailer uses the height of the most
 * recently rendered block, and cursorY keeps growing until reset() runs again. Multi-byte numbers
 * are written low byte first through toFixedBytes.
 */
package app.print.pcl;

import app.bitmap.HexUtils;
import app.print.paper.PaperSpec;
import com.valvotra.app.localprint.enums.print.ColorTypeEnum;
import com.valvotra.app.localprint.model.job.PrintJobModel;
import com.valvotra.app.localprint.model.print.PaperInfo;
import com.valvotra.app.localprint.model.print.TransPaperInfo;
import com.valvotra.app.localprint.model.setting.PrintSettingModel;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.ArrayList;

/**
 * 说明：生成PJL/PCL XL打印数据.
 */
public class PclJobWriter implements PrintEngine {

    /** 字符集. */
    private final String charset = "UTF-8";

    /** 用户名称. */
    private String userName = "Mobile-LocalPrint";

    /** 主机ID. */
    private String hostId = "Mobile-LocalPrint";

    /** 打印机名称. */
    private String printerName = "ACME PRINTER";

    /** 颜色模式(LCOLORMODEL). */
    private String colorModel = "";

    /** SHARPEN(NORMAL/OFF). */
    private String sharpen = "OFF";

    /** LINKSET(黑白/彩色) */
    private String linkSet = "AUTOMATIC";

    /** 经济模式（ECONOMODE）(ON/OFF) */
    private String economyMode = "OFF";

    /** 信纸打印模式(WINDOW/NORMAL) */
    private String pageMode = "NORMAL";

    /** 单双面（无/长边/短边）. */
    private final int DUPLEX_NONE = 0x0;
    /**
     * duplexMode starts as DUPLEX_NONE and no method in this class assigns it; buildDuplexMode
     * writes one byte for both edge values and another byte for everything else.
     */
    private final int DUPLEX_LONG_EDGE = 0x1;
    private final int DUPLEX_SHORT_EDGE = 0x2;

    /** 0、单面，1、长边翻页(DUPLEX_LONG_EDGE)、2、短边翻页(DUPLEX_SHORT_EDGE) */
    private int duplexMode = DUPLEX_NONE;

    /** 是否无边距. */
    private boolean isBorderless = false;

    /** 照片增强 */
    private boolean pnpqImprove = false;

    /** 彩色模式. */
    private final int COLOR_GRAY = 0x1;
    /**
     * printColor is compared against these codes in buildColorModeSection; the constructor
     * switches it only to COLOR_GRAY, for ColorTypeEnum.BLACK, so otherwise it stays COLOR_AUTO.
     */
    private final int COLOR_AUTO = 0x2;
    private final int COLOR_FULL = 0x3;

    /** 彩色类型(彩色，灰度， 自动切换) */
    private int printColor = COLOR_AUTO; // 1：灰度 ；2 ：自动切换; 3 : 全彩

    // x、y偏移量
    private int pageOffsetX = 0;
    /**
     * Both offsets are reloaded from paperInfo by reset() and written by buildOffsetSection as two
     * low-byte-first bytes each.
     */
    private int pageOffsetY = 0;

    /** 游标：x,y */
    private int cursorX = 0;
    /**
     * cursorY is the top of the next raster block: buildCursorSection writes it and then adds
     * blockHeight, and only reset() sets it back to 0.
     */
    private int cursorY = 0;

    /** 介质类型 */
    private PaperSpec.MediaType2 mediaType = PaperSpec.mediaTypes[0];

    /** 出纸质量(草稿/普通/照片) */
    private String quality = "DRAFT";

    // 份数
    private int copyNum = 1;

    // 当前页数
    private int printedPages = 0;

    // 页面尺寸与当前块高度
    int pageWidth = 0;
    /**
     * pageWidth is written as the raster width and as the page-size x of every block, while
     * pageHeight is only logged by reset().
     */
    int pageHeight = 0;
    /**
     * Recomputed at the start of each renderPage call and then read by the cursor, page, block and
     * trailer sections, so buildBlockTrailer encodes whatever height the latest renderPage left
     * behind.
     */
    int blockHeight = 0;
    /**
     * Appears three times in the output: as decimal text in the PJL RESOLUTION line, as the
     * session resolution pair, and in each block's dpi section.
     */
    private int dpi;

    // 打印设置
    private PrintSettingModel printSettingModel;

    // 纸张类型
    private PaperSpec.PaperSize paperData;
    /**
     * Taken from paperData.getCommand(); buildPaperCommand writes its length as one byte, followed
     * by its bytes.
     */
    private String paperCommand;

    // 报文转换时, 一些计算数据
    TransPaperInfo transPaperInfo;
    /**
     * transPaperInfo supplies the sample size, block count, block height and leftover height for
     * renderPage; paperInfo supplies the page size and offsets.
     */
    PaperInfo paperInfo;

    /**
     * Instantiates a new Pcl job writer.
     *
     * @param jobModel 打印任务model.
     */
    public PclJobWriter(PrintJobModel jobModel, PrintSettingModel setting, int copyNum) {

        // Primitive and string settings are read once here, so the writer keeps the values that
        // were current at construction.
        dpi = setting.getPrintDpi();
        this.copyNum = copyNum;
        printSettingModel = setting;

        paperData = setting.getPaperType();
        mediaType = setting.getMediaType();
        isBorderless = setting.isBorderless();
        // The quality command string becomes the PRINTQUALITY value in buildPath.
        quality = setting.getQualityData().getCommand();
        paperCommand = paperData.getCommand();

        // A null color type leaves colorModel as "", so the LCOLORMODEL line carries no value, and
        // printColor and linkSet keep their defaults.
        ColorTypeEnum colorTypeEnum = setting.getColorType();
        if (colorTypeEnum != null) {
            colorModel = colorTypeEnum.getCode();
            // Only BLACK has a case; every other constant still passes its code to colorModel but
            // keeps COLOR_AUTO and AUTOMATIC.
            switch (colorTypeEnum) {
                case BLACK:
                    printColor = COLOR_GRAY;
                    linkSet = "BLACKONLY";
                    break;
            }
        }

        // Both models must be non-null: the next lines and reset() dereference paperInfo at once,
        // and renderPage dereferences transPaperInfo.
        transPaperInfo = jobModel.getTransPaperInfo();
        paperInfo = jobModel.getPaperInfo();

        pageWidth = paperInfo.getPageWidthI();
        pageHeight = paperInfo.getPageHeightI();

        if (!isBorderless) {
            // 当不是无边距的时候需要设置起始值偏移量
            pageOffsetX = paperInfo.getPageOffWidthI();
            pageOffsetY = paperInfo.getPageOffHeightI();
        }

        // reset() reloads both offsets from paperInfo whatever isBorderless is, zeroes the cursor
        // and logs the page geometry.
        reset();
    }

    /**
     * 重置页面偏移量和游标状态.
     */
    @Override
    public void reset() {
        // Runs from the constructor; calling it again returns the cursor to the top-left, and it
        // is the only way cursorY gets back to 0 after blocks have advanced it.
        pageOffsetX = paperInfo.getPageOffWidthI();
        pageOffsetY = paperInfo.getPageOffHeightI();
        cursorX = 0;
        cursorY = 0;

        // The log reports the same geometry values that the later binary sections encode.
        String info = "page info：" + "\n" +
                "dpi：" + dpi + "，" +
                "pageWidth：" + pageWidth + "，" +
                "pageHeight：" + pageHeight + "，" +
                "pageOffsetX：" + pageOffsetX + "，" + "pageOffsetY：" + pageOffsetY;
        Logger.d(info);
    }

    /**
     * 构建PJL任务头.
     *
     * @param json     打印任务id.
     * @param userName 注释中的名称, 为空时使用打印机名称
     * @return the PJL任务头字符串.
     */
    @Override
    public String buildPath(String json, String userName) {

        // A null parameter is replaced by printerName, but the parameter feeds only the COMMENT
        // line; USERNAME and LJOBINFO use the userName field.
        if (userName == null) {
            userName = printerName;
        }

        // Example: halves such as "1A2B" and "9F00" give a timeStamp of "1A2B.9F00"; shorter
        // halves gain random leading digits, so the value can differ between calls for the same
        // id.
        String[] strArg = splitIdParts(json);
        String timeStamp = strArg[0] + "." + strArg[1];

        // Each command is appended with a trailing newline, and the header is returned as text for
        // the caller to encode.
        StringBuffer buffer = new StringBuffer();
        // emptyString() yields "", so together with the next append these lines add only the
        // leading newline.
        buffer.append(emptyString());
        buffer.append("");
        buffer.append("\n");
        /**
         * 1、Encoding
         */
        buffer.append("@PJL SET STRINGCODESET=UTF8");
        buffer.append("\n");

        /**
         * 2、User name
         */
        buffer.append("@PJL SET USERNAME=\"" + this.userName + "\"");
        buffer.append("\n");

        buffer.append("@PJL SET LMULTIPAGEPRINT=OFF");
        buffer.append("\n");

        /**
         * 3 : continue PJL engine setup
         */
        buffer.append("@PJL COMMENT " + userName);
        buffer.append("\n");

        buffer.append("@PJL LJOBINFO USERID=\"" + this.userName + "\" HOSTID=\"" + hostId + "\"");
        buffer.append("\n");

        // The job id is written both as JOBNAME and as FPRINTFILEID, and it is also the source of
        // FDATETIME.
        buffer.append("@PJL SET JOBNAME=\"" + json);
        buffer.append("\n");

        // 经济模式
        buffer.append("@PJL SET ECONOMODE=" + economyMode);
        buffer.append("\n");

        buffer.append("@PJL SET FIMPROVE=" + "OFF");
        buffer.append("\n");

        buffer.append("@PJL SET FGHOST=" + "OFF");
        buffer.append("\n");

        buffer.append("@PJL SET FDENSITY=" + "OFF");
        buffer.append("\n");

        // PNPQ : Photo Image Enhancement
        String pnpqInfo = pnpqImprove ? "" : "OFF";
        buffer.append("@PJL SET PNPQIMPROVE=" + pnpqInfo);
        buffer.append("\n");

        // file id( job name)
        buffer.append("@PJL SET FPRINTFILEID=" + json);
        buffer.append("\n");

        // 由任务id拆分得到的标识
        buffer.append("@PJL SET FDATETIME=" + timeStamp);
        buffer.append("\n");

        /**
         * 4: lparm:pcl lfontpriority=noresolution
         */
        String tmpValue = "NORESOLUTION";
        buffer.append("@PJL SET LPARM:PCL LFONTPRIORITY=" + tmpValue);
        buffer.append("\n");

        /**
         * 5: set TimeOut Value
         */
        tmpValue = "0";
        buffer.append("@PJL SET TIMEOUT=" + tmpValue);
        buffer.append("\n");

        /**
         * 6 : Color Model
         */
        buffer.append("@PJL SET LCOLORMODEL=" + colorModel);
        buffer.append("\n");

        /**
         * 7 : set link names
         */
        buffer.append("@PJL SET LINKSET=" + linkSet);
        buffer.append("\n");

        /**
         * 8 : sharpen
         */
        tmpValue = sharpen;
        buffer.append("@PJL SET LSHARPEN=" + tmpValue);
        buffer.append("\n");

        /**
         * 9 : set Render
         */
        tmpValue = "IMAGE";
        buffer.append("@PJL SET LCTPREFERENCE=" + tmpValue);
        buffer.append("\n");

        /**
         * 10 : Output/Print Quality
         */
        tmpValue = quality;
        buffer.append("@PJL SET PRINTQUALITY=" + tmpValue);
        buffer.append("\n");

        /**
         * 11 信纸打印模式
         */
        buffer.append("@PJL SET LPAGEMODE=" + pageMode);
        buffer.append("\n");

        /**
         * 12 : Collate
         */
        tmpValue = "OFF";
        buffer.append("@PJL SET LCOLLATION=" + tmpValue);
        buffer.append("\n");

        // page protection
        buffer.append("@PJL SET PAGEPROTECT=" + "OFF");
        buffer.append("\n");

        /**
         * 13 : Resolution
         */
        buffer.append("@PJL SET RESOLUTION=" + dpi);
        buffer.append("\n");

        /**
         * 14: Enter PCL XL mode
         */
        buffer.append("@PJL ENTER LANGUAGE=PCLXL");
        buffer.append("\n");

        final String pjlInfo = buffer.toString();

        return pjlInfo;
    }

    /**
     * 分割任务id，取前半和后半的各4位, 不足4位就用随机数字在前面补齐.
     *
     * @param json the json.
     * @return the string [ ].
     */
    private String[] splitIdParts(String json) {
        // Returns two four-character strings, taken from the two halves that HexUtils derives from
        // the id.
        String[] strArg = new String[2];
        // Example: a 7-character id becomes 8 characters by appending '0', so it has an even
        // length before it is halved.
        if (json.length() % 2 != 0) { // 不足偶数位就补一个0
            json = json + "0";
        }
        String jobID1 = HexUtils.getFirstHalfHex(json);
        String jobID2 = HexUtils.getSecondHalfHex(json);

        // 取前半部分的前4位
        if (jobID1.length() > 4) {
            jobID1 = jobID1.substring(0, 4);
        } else if (jobID1.length() < 4) {
            // 不足4位就用随机数字补齐
            int count = 4 - jobID1.length();
            StringBuilder stringBuilder = new StringBuilder();
            // nextInt(10) yields one digit from 0 to 9 for each missing position.
            SecureRandom random = new SecureRandom();
            for (int i = 0; i < count; i++) {
                stringBuilder.append(random.nextInt(10));
            }
            jobID1 = stringBuilder + jobID1;
        }

        // 取后半部分的前4位
        if (jobID2.length() > 4) {
            jobID2 = jobID2.substring(0, 4);
        } else if (jobID2.length() < 4) {
            // 不足4位就用随机数字补齐
            int count = 4 - jobID2.length();
            StringBuilder stringBuilder = new StringBuilder();
            SecureRandom random = new SecureRandom();
            for (int i = 0; i < count; i++) {
                stringBuilder.append(random.nextInt(10));
            }
            jobID2 = stringBuilder + jobID2;
        }
        strArg[0] = jobID1;
        strArg[1] = jobID2;
        return strArg;
    }

    /**
     * Gets status.
     *
     * @return the status string.
     */
    @Override
    public String getStatus() {
        // The empty strings add nothing, so the result is just the line "@PJL LPORTROTATE" with
        // its newline.
        String temp = "";
        String temp1;
        String temp2;
        temp = emptyString() + temp;
        temp1 = temp + "@PJL LPORTROTATE\n";
        temp2 = temp1 + emptyString();
        return temp2;
    }

    /**
     * 构造1个空字符串.
     *
     * @return the string.
     */
    private String emptyString() {
        // Decoding zero bytes gives "" in any charset, and UTF-8 is a charset every Java runtime
        // must support, so the catch branch and the null return are not reached in practice.
        byte[] arr = {};
        String temp = null;
        try {
            temp = new String(arr, charset);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return temp;
    }

    /**
     * Gets page data.
     *
     * @return the page data.
     */
    @Override
    public byte[] getPageData() {
        // Emits the stream header, the session block, the page begin and the embedded extension
        // string in that order; the builders share no state except dpi.
        ArrayList<Byte> pageData = new ArrayList<>();
        pageData.addAll(buildPrologue());
        pageData.addAll(buildSessionBlock());
        pageData.addAll(buildDocumentBegin());
        pageData.addAll(buildEnhancedXlExtension());
        return toByteArray(pageData);
    }

    /**
     * 构建页面设置指令.
     * @return the 页面设置打印指令 .
     */
    @Override
    public byte[] getPreview() {
        // Page setup in a fixed order: the media and paper attributes closed by the put byte, the
        // scale pair, the color model, the gsave byte, the offsets as reset() left them, and two
        // single-value sections.
        ArrayList<Byte> pageData = new ArrayList<>();

        pageData.addAll(buildPageSetup());  // 设置、配置打印介质
        pageData.addAll(buildScaleSection());  // 比例调整
        pageData.addAll(buildEmptySectionOne());
        pageData.addAll(buildEmptySectionTwo());
        pageData.addAll(buildColorModeSection());  // 打印色彩模式
        pageData.addAll(buildGsaveSection());
        pageData.addAll(buildOffsetSection());  // 页面偏移量
        pageData.addAll(buildSpecialSection());
        pageData.addAll(buildRasterSection());  // 光栅数据区域

        return toByteArray(pageData);
    }

    /**
     * 构建1个光栅块的打印指令.
     *
     * @return the byte[] - 发送给打印机的打印指令
     */
    @Override
    public byte[] renderPage(int pageIndex, int blockIndex, long fileSize) {
        // Example: with a block height of 64 and sampleSize 2 each block is 128 rows; at the last
        // block a leftover height of 20 gives 40 rows instead.
        int sampleSize = transPaperInfo.getSampleSize();
        blockHeight = transPaperInfo.getBlockHeight() * sampleSize;
        // The >= test also treats any index past the end as the last block, so such an index gets
        // the leftover height rather than a full one.
        if (blockIndex >= transPaperInfo.getBlockNum() - 1) {
            // 经过重新计算之后剩下的不足blockHeight
            blockHeight = transPaperInfo.getBlockSurplusHeight() * sampleSize;
        }

        // blockHeight must be set before these builders run: the cursor, page and block sections
        // all encode it, and buildCursorSection advances cursorY by it.
        ArrayList<Byte> pageData = new ArrayList<>();
        pageData.addAll(buildEmptyHeader());
        pageData.addAll(buildCursorSection());  // 设置游标
        pageData.addAll(buildPageSection());
        pageData.addAll(buildBlockSection());  // 设置光栅数据区域
        // The cast to int keeps only the low 32 bits of a size beyond int range; the result is
        // written as four bytes, low byte first, after the marker byte.
        pageData.addAll(buildFileSize((int) fileSize));  // 写入图片数据长度
        pageData.addAll(buildEmptyTrailer());

        byte[] pageCmd = toByteArray(pageData);

        // cursorY in this log already includes this block's height, because buildCursorSection
        // advanced it.
        String msg = "the " + pageIndex + " page ," + "the " + blockIndex + " block：" + "\n" +
                "，setCursorX：" + cursorX + "，setCursorY：" + cursorY + "，blockHeight：" + blockHeight +
                "，fileSize：" + fileSize;
        Logger.d(msg);

        return pageCmd;
    }

    /**
     * 读取jpeg文件中扫描数据(SOS段)之后的内容.
     *
     * @param rawFile the jpeg file.
     * @return the bytes at jpeg.
     */
    public byte[] readJpegFile(File rawFile) {
        ArrayList<Byte> arrayList = new ArrayList<>();
        //读取文件中SOS标记(FFDA)及其段头之后的数据
        try (
                FileInputStream fileInputStream = new FileInputStream(rawFile);
        ) {
            // The whole file is read into one array sized from File.length(), so the file must fit
            // in an int-sized array.
            byte[] byteArr = new byte[(int) rawFile.length()];
            fileInputStream.read(byteArr, 0, byteArr.length);
            int startIndex = 0;
            // Finds the first 0xFF 0xDA pair, the JPEG start-of-scan marker, and leaves startIndex
            // on the two-byte segment length that follows it.
            for (int i = 0; i < byteArr.length; i++) {
                //查找"FFDA"位置
                if (byteArr[i] == (byte) 0xFF && byteArr[i + 1] == (byte) 0xDA) {
                    startIndex = i + 2;
                    break;
                }
            }
            // 跳过段头
            int diff = byteArr[startIndex + 1];
            startIndex += diff;
            // The final buffer byte is set to 0xD7 before copying, so the returned data ends with
            // that byte instead of the file's own last byte.
            byteArr[byteArr.length - 1] = (byte) 0xD7;
            for (int i = startIndex; i < byteArr.length; i++) {
                arrayList.add(byteArr[i]);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        byte[] jpegBytes = toByteArray(arrayList);
        return jpegBytes;
    }

    /**
     * 块结束以及页面结束的pcl指令.
     *
     * @return the byte [ ].
     */
    public byte[] buildBlockTrailer() {
        // Encodes blockHeight as the latest renderPage left it, so this call belongs after that
        // block's data; it then adds the data-length marker byte and the two end-of-page bytes.
        ArrayList<Byte> pageData = new ArrayList<>();
        pageData.addAll(buildTrailerOne());
        pageData.addAll(buildTrailerSection());
        pageData.addAll(buildEndOfPage());  // 打印页
        return toByteArray(pageData);
    }

    /**
     * 构造份数以及结束指令.
     *
     * @return the byte [ ] - 份数以及结束指令.
     */
    @Override
    public byte[] getThumbnail() {
        // The output is the copy-count attribute followed by one operator byte, built by
        // buildCopies.
        return toByteArray(buildCopies());
    }

    /**
     * Gets bitmap.
     *
     * @return the byte [ ] - 位图打印指令
     */
    @Override
    public byte[] getBitmap() {
        // Two single-byte operators with no operands: the start marker, then the end marker.
        ArrayList<Byte> pageData = new ArrayList<>();
        pageData.addAll(buildStartMarker());
        pageData.addAll(buildEndMarker());
        return toByteArray(pageData);
    }

    /**
     * PCL XL序列头部(Header).
     *
     * @return the array list.
     */
    private ArrayList<Byte> buildPrologue() {
        // The header is the text line followed by a newline byte (10); getBytes() uses the
        // platform default charset, which matters only for non-ASCII text. null is returned only
        // if the try block throws NullPointerException.
        byte[] comment = {10};
        try {
            ArrayList<Byte> pageData = new ArrayList<>();
            pageData.addAll(toByteList(new byte[]{}));  // Header
            pageData.addAll(toByteList(("HP-PCL XL;2;1;Comment Copyright(c) 1999 Acme Corp").getBytes()));  // Header
            pageData.addAll(toByteList(comment));  // Header comments
            return pageData;
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 开始任务指令.
     *
     * @return the array list
     */
    private ArrayList<Byte> buildSessionBlock() {
        // The resolution attribute pair and its operator are placed before the session byte, which
        // is appended last.
        ArrayList<Byte> pageData = new ArrayList<>();
        byte[] command = {65};
        pageData.addAll(buildResolution());
        pageData.addAll(buildOpenSection());
        pageData.addAll(buildCloseSection());
        try {
            pageData.addAll(toByteList(command));  // Begin Session Operator.
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * 设置分辨率.
     *
     * @return the array list.
     */
    private ArrayList<Byte> buildResolution() {
        ArrayList<Byte> pageData = new ArrayList<>();
        // Example: at 600 dpi each axis is written as 0x58 0x02, so four bytes, 0x58 0x02 0x58
        // 0x02, follow this first byte.
        byte[] operator = {-47};
        try {
            pageData.addAll(toByteList(operator));  // Session Attributes Operator
            pageData.addAll(toByteList(toFixedBytes(dpi, 2)));  // x UbyteArray
            pageData.addAll(toByteList(toFixedBytes(dpi, 2)));  // y UbyteArray
            pageData.addAll(toByteList(new byte[]{}));  // units UbyteArray
            return pageData;
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 设置open_pend_session.
     *
     * @return the array list.
     */
    private ArrayList<Byte> buildOpenSection() {
        // An empty array contributes no bytes, so this section adds nothing to the stream; the
        // same holds for buildCloseSection.
        ArrayList<Byte> pageData = new ArrayList<>();
        try {
            pageData.addAll(toByteList(new byte[]{}));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * 设置Close_pend_session.
     *
     * @return the array list.
     */
    private ArrayList<Byte> buildCloseSection() {
        ArrayList<Byte> pageData = new ArrayList<>();
        try {
            pageData.addAll(toByteList(new byte[]{}));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * 开始页面指令.
     *
     * @return the array list
     */
    private ArrayList<Byte> buildDocumentBegin() {
        // Only the final byte reaches the output; the two empty arrays add nothing.
        ArrayList<Byte> pageData = new ArrayList<>();
        byte[] command = {72};
        try {
            pageData.addAll(toByteList(new byte[]{}));  // Document Setup
            pageData.addAll(toByteList(new byte[]{}));  // Page Setup
            pageData.addAll(toByteList(command));  // Begin Page Operator
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * Document state.
     *
     * @return the array list
     */
    private ArrayList<Byte> buildEnhancedXlExtension() {
        ArrayList<Byte> pageData = new ArrayList<>();
        // The text sits between the embedded-data byte and the final operator byte without a
        // length prefix; the empty arrays around it add nothing.
        byte[] readEmbeddedData = {20};
        byte[] beginImage = {71};
        try {
            pageData.addAll(toByteList(new byte[]{}));  // StartCompoundArray
            pageData.addAll(toByteList(readEmbeddedData));  // ReadEmbeddedData
            pageData.addAll(toByteList(("Acme Enhanced XL=1.2").getBytes()));
            pageData.addAll(toByteList(new byte[]{}));  // EndCompoundArray
            pageData.addAll(toByteList(beginImage));  // BeginImage
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * PUT PaperSize OPERATOR.
     *
     * @return the array list
     */
    private ArrayList<Byte> buildPageSetup() {
        // The attributes come before the put byte that closes the group, in this order: duplex,
        // media type, copies, paper name, borderless.
        byte[] putOperator = {67};
        ArrayList<Byte> pageData = new ArrayList<>();
        try {
            pageData.addAll(buildSetupStart());  // 1. Setup Start
            pageData.addAll(buildSetupEnd());  // 2. Setup End (无命令)
            pageData.addAll(buildDuplexMode());
            pageData.addAll(buildMediaTypeCommand());
            pageData.addAll(buildCopiesCommand());
            pageData.addAll(buildPaperCommand());

            ArrayList<Byte> borderless = buildBorderlessCommand();

            // buildBorderlessCommand always yields four bytes, so this check passes on every call.
            if (!borderless.isEmpty()) {
                pageData.addAll(borderless);
            }

            pageData.addAll(toByteList(putOperator));  // 3. PUT PaperSize Operator
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * Setup Start.
     *
     * @return the array list
     */
    private ArrayList<Byte> buildSetupStart() {
        ArrayList<Byte> pageData = new ArrayList<>();
        try {
            pageData.addAll(toByteList(new byte[]{}));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * Setup End(无命令).
     *
     * @return the array list
     */
    private ArrayList<Byte> buildSetupEnd() {
        ArrayList<Byte> pageData = new ArrayList<>();
        try {
            pageData.addAll(toByteList(new byte[]{}));  // Setup End
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * 单双面指令.
     *
     * @return the array list
     */
    private ArrayList<Byte> buildDuplexCommand() {
        byte[] none_duplex = {};
        byte[] long_edge = {};
        byte[] short_edge = {};
        ArrayList<Byte> pageData = new ArrayList<>();
        try {
            switch (duplexMode) {
                case DUPLEX_NONE:
                    pageData.addAll(toByteList(none_duplex));
                    break;
                case DUPLEX_LONG_EDGE:
                    pageData.addAll(toByteList(long_edge));
                    break;
                case DUPLEX_SHORT_EDGE:
                    pageData.addAll(toByteList(short_edge));
                    break;
            }  // Duplex command
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * 单双面模式指令.
     *
     * @return the duplex mode array list
     */
    private ArrayList<Byte> buildDuplexMode() {
        // Produces four bytes. Example: DUPLEX_NONE gives -64, 1, -8, 54 and either edge mode
        // gives -64, -127, -8, 54, so long edge and short edge cannot be told apart in this
        // output.
        byte[] value_command = {-64};  // value command
        byte[] none_command = {1};  // none
        byte[] both_command = {-127};
        byte[] operator = {-8, 54};  // Set Duplex Mode Operator
        ArrayList<Byte> pageData = new ArrayList<>();
        try {
            pageData.addAll(toByteList(value_command));
            switch (duplexMode) {
                case DUPLEX_LONG_EDGE:
                case DUPLEX_SHORT_EDGE:
                    pageData.addAll(toByteList(both_command));
                    break;
                case DUPLEX_NONE:
                // Any other duplexMode value falls through here and is written as single-sided.
                default:
                    pageData.addAll(toByteList(none_command));
            }
            pageData.addAll(toByteList(operator));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * Set MediaType OPERATOR.
     *
     * @return the array list
     */
    private ArrayList<Byte> buildMediaTypeCommand() {
        byte[] value_command = {-64};  // mediatype value command
        ArrayList<Byte> pageData = new ArrayList<>();
        try {
            pageData.addAll(toByteList(value_command));  // mediatype value command
            // Only the low byte of the media type command is kept, so a code above 255 is reduced
            // modulo 256.
            pageData.addAll(toByteList(toFixedBytes(mediaType.getCommand(), 1)));
            pageData.addAll(toByteList(new byte[]{}));  // OPERATOR
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * Build Copies Command -- UInt16 Attribute
     */
    private ArrayList<Byte> buildCopiesCommand() {
        byte[] value_command = {-63}; // copies value command;
        ArrayList<Byte> pageData = new ArrayList<>();
        try {
            pageData.addAll(toByteList(value_command));  // copies value command
            // Example: copyNum 3 gives 0x03 0x00; values above 65535 keep only their low 16 bits.
            pageData.addAll(toByteList(toFixedBytes(copyNum, 2)));
            pageData.addAll(toByteList(new byte[]{}));  // OPERATOR
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * PaperSize Command(纸张大小指令).
     *
     * @return the array list
     */
    private ArrayList<Byte> buildPaperCommand() {
        ArrayList<Byte> pageData = new ArrayList<>();
        try {
            pageData.addAll(toByteList(new byte[]{}));
            // Example: "A4" writes 0x02, then 'A' and '4'. The prefix counts characters while
            // getBytes() counts encoded bytes, and the two agree only for single-byte characters;
            // lengths above 255 keep only their low byte.
            pageData.addAll(toByteList(toFixedBytes(paperCommand.length(), 1)));
            pageData.addAll(toByteList(paperCommand.getBytes()));
            pageData.addAll(toByteList(new byte[]{}));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * BorderlessCommand(有无边距指令).
     *
     * @return {@link ArrayList} 数据. array list
     */
    private ArrayList<Byte> buildBorderlessCommand() {
        // typedef uword borderless;
		// 1 = Borderless
		// 2 = Bordered
        byte[] value_command = {-64};  // borderless value command
        byte[] borderless_command = {1};  // borderless command
        byte[] bordered_command = {2};  // bordered command
        byte[] operator = {-8, -19};  // Set Borderless Operator
        ArrayList<Byte> pageData = new ArrayList<>();
        try {
            // Always four bytes; isBorderless chooses 1 or 2 as the middle value, per the typedef
            // comment above.
            pageData.addAll(toByteList(value_command));
            if (isBorderless) {
                // 无边距
                pageData.addAll(toByteList(borderless_command));
            } else {
                // 有边距
                pageData.addAll(toByteList(bordered_command));
            }
            pageData.addAll(toByteList(operator));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * 比例调整.
     *
     * @return the array list
     */
    private ArrayList<Byte> buildScaleSection() {
        byte[] putOperator = {-43};
        ArrayList<Byte> pageData = new ArrayList<>();
        try {
            pageData.addAll(toByteList(putOperator));  // 1. real XY operator
            // toFixedBytes writes the 32-bit pattern low byte first, and the same four bytes are
            // used for x and for y.
            pageData.addAll(toByteList(toFixedBytes(1065353216, 4)));  // 2. x real (1.0f)
            pageData.addAll(toByteList(toFixedBytes(1065353216, 4)));  // 3. y real (1.0f)
            pageData.addAll(toByteList(new byte[]{}));  // 4.
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * Build empty section one.
     *
     * @return the array list
     */
    private ArrayList<Byte> buildEmptySectionOne() {
        ArrayList<Byte> pageData = new ArrayList<>();
        try {
            pageData.addAll(toByteList(new byte[]{}));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * Build empty section two.
     *
     * @return the array list
     */
    private ArrayList<Byte> buildEmptySectionTwo() {
        ArrayList<Byte> pageData = new ArrayList<>();
        try {
            pageData.addAll(toByteList(new byte[]{}));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * Color command.
     *
     * @return the array list
     */
    private ArrayList<Byte> buildColorModeSection() {
        byte[] value = {-64};  // Put Value command
        byte[] command = {-8, 3};  // Set ColorModel command
        ArrayList<Byte> pageData = new ArrayList<>();
        try {
            pageData.addAll(toByteList(value));  // ColorMode value
            // Example: the default COLOR_AUTO (2) falls to default and writes one byte, 0x02;
            // COLOR_GRAY writes 0x01; COLOR_FULL writes two bytes, 0x03 0x00, so the section
            // length depends on the color mode.
            switch (printColor) {
                case COLOR_GRAY:
                    pageData.addAll(toByteList(toFixedBytes(1, 1)));  // x UbyteArray
                    break;
                case COLOR_FULL:
                    pageData.addAll(toByteList(toFixedBytes(3, 2)));  // x UbyteArray
                    break;
                default:
                    pageData.addAll(toByteList(toFixedBytes(printColor, 1)));  // x UbyteArray
            }
            pageData.addAll(toByteList(command));  // Set ColorModel command
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * 推入图形状态.
     * buildGsaveSection.
     *
     * @return the array list
     */
    private ArrayList<Byte> buildGsaveSection() {
        // A single operator byte with no operands, placed between the color model and the offsets.
        byte[] command = {106};
        ArrayList<Byte> pageData = new ArrayList<>();
        try {
            pageData.addAll(toByteList(command));  // GsaveOperator
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * buildOffsetSection-格式化区域(页面偏移量).
     *
     * @return the array list
     */
    private ArrayList<Byte> buildOffsetSection() {
        byte[] putOperator = {-45};
        ArrayList<Byte> pageData = new ArrayList<>();
        try {
            pageData.addAll(toByteList(putOperator));  // XY operator
            // Example: offsets 100 and 50 give 0x64 0x00 0x32 0x00; a negative offset keeps the
            // low 16 bits of its two's complement.
            pageData.addAll(toByteList(toFixedBytes(pageOffsetX, 2)));  // x UbyteArray
            pageData.addAll(toByteList(toFixedBytes(pageOffsetY, 2)));  // y UbyteArray
            pageData.addAll(toByteList(new byte[]{}));  // OPERATOR
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * PCL inheritance.
     *
     * @return the array list
     */
    private ArrayList<Byte> buildSpecialSection() {
        byte[] value_command = {-64};
        ArrayList<Byte> pageData = new ArrayList<>();
        try {
            pageData.addAll(toByteList(value_command));  // 1. value command
            // The constant is written as one byte after the value byte; the trailing empty array
            // adds nothing.
            pageData.addAll(toByteList(toFixedBytes(94, 1)));  // 2. x UbyteArray
            pageData.addAll(toByteList(new byte[]{}));  // 3. OPERATOR
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * RenderRaster
     *
     * @return the array list
     */
    private ArrayList<Byte> buildRasterSection() {
        byte[] value_command = {-64};
        byte[] render = {1};  // x
        ArrayList<Byte> pageData = new ArrayList<>();
        try {
            // Two bytes reach the output: the value byte and 1.
            pageData.addAll(toByteList(value_command));
            pageData.addAll(toByteList(render));  // 1. Render Raster value command
            pageData.addAll(toByteList(new byte[]{}));  // 2. OPERATOR
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * 流头部 (Embedded Data指令).
     *
     * @return the array list
     */
    private ArrayList<Byte> buildEmptyHeader() {
        // Contributes no bytes, because the only array it appends is empty.
        ArrayList<Byte> pageData = new ArrayList<>();
        try {
            pageData.addAll(toByteList(new byte[]{}));  // OPERATOR
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * 设置游标.
     *
     * @return the array list
     */
    private ArrayList<Byte> buildCursorSection() {
        byte[] putOperator = {-45};
        ArrayList<Byte> pageData = new ArrayList<>();
        try {
            pageData.addAll(toByteList(putOperator));  // Put XY Operator
            // Example: with 128-row blocks the first call writes y 0 and leaves cursorY at 128,
            // and the second writes 128 and leaves 256; x stays 0 because only reset() assigns
            // cursorX.
            pageData.addAll(toByteList(toFixedBytes(cursorX, 2)));  // x UbyteArray
            pageData.addAll(toByteList(toFixedBytes(cursorY, 2)));  // y UbyteArray
            pageData.addAll(toByteList(new byte[]{}));  // OPERATOR
            //更新下一次的游标垂直方向的值
            cursorY += blockHeight;
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * 页面头部 - Document Setup(Embedded Data指令).
     *
     * @return the array list
     */
    private ArrayList<Byte> buildPageSection() {
        // Of these parts, only the width, raster height, page size and dpi sections and the final
        // byte emit bytes; the numbered empty builders add nothing.
        byte[] beginOperator = {-80};
        ArrayList<Byte> pageData = new ArrayList<>();
        try {
            pageData.addAll(buildEmptyPageOne());
            pageData.addAll(buildEmptyPageTwo());
            pageData.addAll(buildPageWidthSection());  // 光栅宽度
            pageData.addAll(buildRasterHeight());  // 光栅高度
            // The page-size pair uses blockHeight, not pageHeight, so each block declares a page
            // as tall as the block itself.
            pageData.addAll(buildPageSizeSection());  // 页面高宽
            pageData.addAll(buildEmptyPageThree());
            pageData.addAll(buildEmptyPageFour());
            pageData.addAll(buildEmptyPageFive());
            pageData.addAll(buildDpiSection());  // 设置存储分辨率
            pageData.addAll(buildEmptyPageSix());
            pageData.addAll(toByteList(beginOperator));  // operator-Start Page
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * BUILD EMPTY PAGE ONE.
     *
     * @return the array list
     */
    private ArrayList<Byte> buildEmptyPageOne() {
        ArrayList<Byte> pageData = new ArrayList<>();
        try {
            pageData.addAll(toByteList(new byte[]{}));  // OPERATOR
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * BUILD EMPTY PAGE TWO.
     *
     * @return the array list
     */
    private ArrayList<Byte> buildEmptyPageTwo() {
        ArrayList<Byte> pageData = new ArrayList<>();
        try {
            pageData.addAll(toByteList(new byte[]{}));  // OPERATOR
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * Page width section. (设置光栅宽度)
     *
     * @return the array list
     */
    private ArrayList<Byte> buildPageWidthSection() {
        byte[] typePutOperator = {-63};  // UInt16Type PutOperator(raster width);
        ArrayList<Byte> pageData = new ArrayList<>();
        try {
            pageData.addAll(toByteList(typePutOperator));  // Put Value Operator
            pageData.addAll(toByteList(toFixedBytes(pageWidth, 2)));  // width
            pageData.addAll(toByteList(new byte[]{}));  // OPERATOR
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * Render length section.(设置render高度)
     *
     * @return the array list
     */
    private ArrayList<Byte> buildRasterHeight() {
        byte[] value_command = {-63};  // UInt16Type PutOperator(raster height);
        ArrayList<Byte> pageData = new ArrayList<>();
        try {
            pageData.addAll(toByteList(value_command));
            // blockHeight must fit in 16 bits; a larger value keeps only its low two bytes.
            pageData.addAll(toByteList(toFixedBytes(blockHeight, 2)));  //y UbyteArray
            pageData.addAll(toByteList(new byte[]{}));  // OPERATOR
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * 页面高宽设置.
     *
     * @return the array list
     */
    private ArrayList<Byte> buildPageSizeSection() {
        byte[] value_command = {-47};  // UbyteXYType PutOperator(page height/ page width)
        ArrayList<Byte> pageData = new ArrayList<>();
        try {
            pageData.addAll(toByteList(value_command));  // Set Page Size Operator
            pageData.addAll(toByteList(toFixedBytes(pageWidth, 2)));  // x UbyteArray
            pageData.addAll(toByteList(toFixedBytes(blockHeight, 2)));  // y UbyteArray
            pageData.addAll(toByteList(new byte[]{}));  // Units
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * Build empty page three.
     *
     * @return the array list
     */
    private ArrayList<Byte> buildEmptyPageThree() {
        ArrayList<Byte> pageData = new ArrayList<>();
        try {
            pageData.addAll(toByteList(new byte[]{}));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * Build empty page four.
     *
     * @return the array list
     */
    private ArrayList<Byte> buildEmptyPageFour() {
        ArrayList<Byte> pageData = new ArrayList<>();
        try {
            pageData.addAll(toByteList(new byte[]{}));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * Build empty page five.
     *
     * @return the array list
     */
    private ArrayList<Byte> buildEmptyPageFive() {
        ArrayList<Byte> pageData = new ArrayList<>();
        try {
            pageData.addAll(toByteList(new byte[]{}));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * 设置存储分辨率.
     *
     * @return the array list
     */
    private ArrayList<Byte> buildDpiSection() {
        byte[] value_command = {-63};  // UInt16Type PutOperator(DPI);
        ArrayList<Byte> pageData = new ArrayList<>();
        try {
            pageData.addAll(toByteList(value_command));
            // Example: 300 dpi becomes 0x2C 0x01.
            pageData.addAll(toByteList(toFixedBytes(dpi, 2)));  // dpi
            pageData.addAll(toByteList(new byte[]{}));  // OPERATOR
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * Build empty page six.
     *
     * @return the array list
     */
    private ArrayList<Byte> buildEmptyPageSix() {
        ArrayList<Byte> pageData = new ArrayList<>();
        try {
            pageData.addAll(toByteList(new byte[]{}));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * buildBlockSection-块 Embedded Data指令.
     *
     * @return the array list
     */
    private ArrayList<Byte> buildBlockSection() {
        // Emits the block-height attribute, the single byte from buildEndBlock and this closing
        // byte; the empty builders add nothing.
        byte[] beginOperator = {-79};
        ArrayList<Byte> pageData = new ArrayList<>();
        try {
            pageData.addAll(buildEmptyBlockOne());
            pageData.addAll(buildBlockHeightSection());  // 光栅高度
            pageData.addAll(buildEmptyBlockTwo());
            pageData.addAll(buildEndBlock());
            pageData.addAll(toByteList(beginOperator));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * Build trailer one.
     *
     * @return the array list
     */
    private ArrayList<Byte> buildTrailerOne() {
        ArrayList<Byte> pageData = new ArrayList<>();
        try {
            // Repeats the block-height attribute with the current blockHeight; no operator follows
            // it here, and buildTrailerSection supplies the next byte.
            pageData.addAll(buildEmptyBlockOne());
            pageData.addAll(buildBlockHeightSection());  // 光栅高度
            pageData.addAll(buildEmptyBlockThree());
            pageData.addAll(buildEmptyBlockFour());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * Build empty block one.
     *
     * @return the array list
     */
    private ArrayList<Byte> buildEmptyBlockOne() {
        ArrayList<Byte> pageData = new ArrayList<>();
        try {
            pageData.addAll(toByteList(new byte[]{}));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * Build block height section.
     *
     * @return the array list
     */
    private ArrayList<Byte> buildBlockHeightSection() {
        byte[] value_command = {-63};  // UInt16Type PutOperator(raster height)
        ArrayList<Byte> pageData = new ArrayList<>();
        try {
            pageData.addAll(toByteList(value_command));  // UInt16Type PutOperator
            pageData.addAll(toByteList(toFixedBytes(blockHeight, 2)));  // y UbyteArray
            pageData.addAll(toByteList(new byte[]{}));  // OPERATOR
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * Build empty block two.
     *
     * @return the array list
     */
    private ArrayList<Byte> buildEmptyBlockTwo() {
        ArrayList<Byte> pageData = new ArrayList<>();
        try {
            pageData.addAll(toByteList(new byte[]{}));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * Build empty block three.
     *
     * @return the array list
     */
    private ArrayList<Byte> buildEmptyBlockThree() {
        ArrayList<Byte> pageData = new ArrayList<>();
        try {
            pageData.addAll(toByteList(new byte[]{}));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * end block.
     *
     * @return the array list
     */
    private ArrayList<Byte> buildEndBlock() {
        // Only the first byte is emitted; the two empty arrays add nothing.
        byte[] command = {-62};
        ArrayList<Byte> pageData = new ArrayList<>();
        try {
            pageData.addAll(toByteList(command));
            pageData.addAll(toByteList(new byte[]{}));
            pageData.addAll(toByteList(new byte[]{}));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * Build empty block four.
     *
     * @return the array list
     */
    private ArrayList<Byte> buildEmptyBlockFour() {
        ArrayList<Byte> pageData = new ArrayList<>();
        try {
            pageData.addAll(toByteList(new byte[]{}));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * Build file size.(写入文件实际大小)
     *
     * @param fileSize the file size
     * @return the array list
     */
    private ArrayList<Byte> buildFileSize(int fileSize) {
        // Example: fileSize 70000 (0x00011170) becomes -6 followed by 0x70 0x11 0x01 0x00.
        byte[] command = {-6};
        ArrayList<Byte> pageData = new ArrayList<>();
        try {
            pageData.addAll(toByteList(command));
            pageData.addAll(toByteList(toFixedBytes(fileSize, 4)));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * 流尾部.
     *
     * @return the array list
     */
    private ArrayList<Byte> buildTrailerSection() {
        // Emits only the marker byte; unlike buildFileSize, no length follows it.
        byte[] command = {-6};
        ArrayList<Byte> pageData = new ArrayList<>();
        try {
            pageData.addAll(toByteList(command));  // Data Length
            pageData.addAll(toByteList(new byte[]{}));  // Embedded Data(ANY DATA)
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * Build empty trailer.
     *
     * @return the array list
     */
    private ArrayList<Byte> buildEmptyTrailer() {
        ArrayList<Byte> pageData = new ArrayList<>();
        try {
            pageData.addAll(toByteList(new byte[]{}));  // Embedded Data(ANY DATA)
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * buildEndOfPage-结尾页.
     *
     * @return the array list
     */
    private ArrayList<Byte> buildEndOfPage() {
        // Two bytes in a fixed order: the first operator, then the end-raster byte.
        byte[] command = {-86};
        byte[] endRaster = {-78};
        ArrayList<Byte> pageData = new ArrayList<>();
        try {
            pageData.addAll(toByteList(command));
            pageData.addAll(toByteList(endRaster));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * 构造份数以及copy指令.
     *
     * @return the array list.
     */
    private ArrayList<Byte> buildCopies() {
        // The copy-count attribute is appended before the operator byte it belongs to.
        byte[] operator = {68};
        ArrayList<Byte> pageData = new ArrayList<>();
        try {
            pageData.addAll(buildCopyCount());
            pageData.addAll(toByteList(operator));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * Build copy count.
     *
     * @return the array list
     */
    private ArrayList<Byte> buildCopyCount() {
        byte[] value_command = {-63};
        ArrayList<Byte> pageData = new ArrayList<>();
        try {
            pageData.addAll(toByteList(value_command));   // UInt16Type PutOperator
            // Uses the same two-byte encoding as buildCopiesCommand; copyNum is fixed at
            // construction, so both places carry the same count.
            pageData.addAll(toByteList(toFixedBytes(copyNum, 2))); // copies
            pageData.addAll(toByteList(new byte[]{}));  // OPERATOR
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * Build start marker.
     *
     * @return the array list
     */
    private ArrayList<Byte> buildStartMarker() {
        // A single operator byte that getBitmap places before the end marker.
        byte[] command = {73};
        ArrayList<Byte> pageData = new ArrayList<>();
        try {
            pageData.addAll(toByteList(command));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * Build end marker.
     *
     * @return the array list
     */
    private ArrayList<Byte> buildEndMarker() {
        // A single operator byte that getBitmap places after the start marker.
        byte[] command = {66};
        ArrayList<Byte> pageData = new ArrayList<>();
        try {
            pageData.addAll(toByteList(command));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return pageData;
    }

    /**
     * 取int的低length个字节, 低位在前, 不足补0.
     *
     * @param b      the value
     * @param length the byte count
     * @return the byte [ ]
     */
    private byte[] toFixedBytes(int b, int length) {
        // Reads the big-endian array from its end backwards, so the output is little-endian.
        // Example: 600 is {0, 0, 2, 88} from intToBytes4; length 2 reads index 3 and then index 2,
        // giving {88, 2}.
        byte[] intBytes = intToBytes4(b);
        int len = intBytes.length;
        byte[] leftArr = new byte[length];

        int leftIndex = 0;
        for (int i = 0; i < leftArr.length; i++) {
            if (i >= length) {
                break;
            }
            // Stops once all four source bytes are used, which happens only when length exceeds 4.
            if (i >= len) {
                break;
            }
            leftArr[leftIndex] = intBytes[len - i - 1];
            leftIndex++;
        }
        // Positions past the fourth are already 0 from array creation, and this loop sets them
        // explicitly; length 6, for example, gives the four value bytes followed by two zeros.
        if (leftArr.length > len) {
            // 要保留多少位就构造多少位，不足补0
            for (; leftIndex < leftArr.length; leftIndex++) {
                leftArr[leftIndex] = 0;
            }
        }
        return leftArr;
    }

    /**
     * 将一个32位的int转换成4个8bit, 高位在前
     *
     * @param iSource
     * @return 转换成byte
     */
    static byte[] intToBytes4(int iSource) {
        // The unsigned shift plus the mask isolates each 8-bit group; 0x12345678 gives {0x12,
        // 0x34, 0x56, 0x78}, and negative inputs keep their two's complement bits.
        byte[] bLocalArr = new byte[4];

        bLocalArr[3] = (byte) (iSource & 0xFF);

        bLocalArr[2] = (byte) (iSource >>> 8 & 0xFF);

        bLocalArr[1] = (byte) (iSource >>> 16 & 0xFF);

        bLocalArr[0] = (byte) (iSource >>> 24 & 0xFF);

        return bLocalArr;
    }

    /**
     * To byte list.
     *
     * @param arr the arr
     * @return the array list
     */
    private ArrayList<Byte> toByteList(byte[] arr) {
        // Boxes each byte into a new list; an empty array yields an empty list, which is why
        // sections built only from empty arrays add nothing. A null array throws
        // NullPointerException, which the callers' catch blocks print.
        ArrayList<Byte> mList = new ArrayList<>();
        for (int i = 0; i < arr.length; i++) {
            Byte bobj = arr[i];
            mList.add(bobj);
        }
        return mList;
    }

    /**
     * To byte array.
     *
     * @param inArray the in array
     * @return the byte [ ]
     */
    public byte[] toByteArray(ArrayList<Byte> inArray) {
        // Unboxes the bytes in list order; a null element would make byteValue() throw
        // NullPointerException.
        byte[] outArray = new byte[inArray.size()];
        for (int i = 0; i < inArray.size(); i++) {
            outArray[i] = inArray.get(i).byteValue();
        }
        return outArray;
    }
}

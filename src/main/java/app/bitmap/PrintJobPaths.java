/*
 * Lays out cache directories and file names for one print job under the printTask root: sources go
 * under public/pdf or public/image keyed by each file's unicode string, rendered output goes in a
 * settings-named subfolder of the source, and task files go under task/<taskCode>. Most getters
 * run through ensureDir, which creates the directories, so asking for a path also prepares the
 * folder. The constructor reads the job's PDF flag, task code and file list once, and later calls
 * index into that list.
 */
package app.bitmap;

import android.content.Context;
import android.text.TextUtils;

import com.valvotra.app.localprint.LocalPrintApp;
import com.valvotra.app.localprint.model.job.PrintJobFileModel;
import com.valvotra.app.localprint.model.job.PrintJobModel;
import com.valvotra.app.localprint.model.setting.PrintSettingModel;

import java.io.File;
import java.util.List;

public class PrintJobPaths {
    public static final String JPEG_EXT = "jpeg";

    public static final String PDF_EXT = "pdf";
    public static final String PUBLIC_DIR = "public";
    public static final String IMAGE_DIR = "image";
    public static final String TASK_DIR = "task";

    private String cacheRoot;
    private String publicDir;
    private String taskDir;

    private List<PrintJobFileModel> fileModels;
    boolean pdf;
    PrintJobModel printJob;

    public PrintJobPaths(PrintJobModel printJob) {
        this.printJob = printJob;
        this.cacheRoot = PrintFileUtils.getPrintTaskDir();
        // Decides for the later getters whether page indexes are used; image jobs use page "0".
        this.pdf = this.printJob.isPDF();
        this.publicDir = ensureDir(cacheRoot, PUBLIC_DIR);
        this.taskDir = ensureDir(cacheRoot, TASK_DIR, printJob.getTaskCode());

        this.fileModels = printJob.getPrintJobFileList();
    }

    public String getFilePath(int index) {
        return pdf ? getPdfPath(index) : getImagePath(index);
    }

    public String getImagePath(int index) {
        return ensureDir(publicDir, IMAGE_DIR, fileModels.get(index).getUnicodeStr());
    }

    public String getPdfPath(int index) {
        return ensureDir(publicDir, PDF_EXT, fileModels.get(index).getUnicodeStr());
    }

    public String getOutputPath(int idx) {

        String srcDir = getFilePath(idx);
        PrintSettingModel setting = printJob.getPrintSetting();
        String paperSize = setting.getPaperType().getCode();
        int dpi = setting.getPrintDpi();
        Integer sampleSize = printJob.getSampleSize();
        // A downsampled job stores output under a lower effective dpi with integer division: 300
        // dpi with sample size 2 gives "150", and with 7 gives "42".
        if (sampleSize != null && sampleSize != 1) {
            dpi = dpi / sampleSize;
        }
        String dpiInfo = dpi + "";
        String direction = setting.getDocumentDirection().getCode();
        String border = setting.isBorderless() ? "borderless" : "border";
        String monochrome = setting.getStrategyNo().getCode();
        // Paper code, dpi, direction, border flag and strategy code are joined with underscores,
        // so a change in any of these settings leads to a different folder.
        return ensureDir(srcDir, joinParts(paperSize, dpiInfo, direction, border, monochrome));
    }

    public String getPageDir(String dir, int pageIdx) {
        return ensureDir(dir, pdf ? pageIdx + "" : "0");
    }

    public String getJpegPath(String pageDir, int pageIdx) {
        String pageIdxAsString = pdf ? (pageIdx + "") : "0";
        // Creates <pageDir>/<idx> and names the file <idx>.jpeg inside it, so page 3 of a PDF
        // gives .../3/3.jpeg.
        return joinPath(ensureDir(pageDir, pageIdxAsString), buildFileName(JPEG_EXT, pageIdxAsString));
    }

    public String getTaskPath() {
        return taskDir;
    }

    @Deprecated
    public String getBwPath() {
        return joinPath(taskDir, buildFileName("bw", printJob.getTaskCode()));
    }

    public String getTaskPageDir(int pageIdx) {
        return ensureDir(taskDir, pageIdx + "");
    }

    public String getJpegFile(String pageDir, int pageIdx) {
        // Unlike getJpegPath, this adds no subfolder and creates nothing.
        return joinPath(pageDir, buildFileName(JPEG_EXT, pageIdx + ""));
    }

    public String getJpegTileFile(String pageDir, int y, int x) {
        return joinPath(pageDir, buildFileName(JPEG_EXT, y + "", x + ""));
    }

    public static String ensureDir(String... paths) {
        // TextUtils.join turns a null part into the text "null", as main prints; mkdirs creates
        // missing parents, and its result is not checked.
        String fullPath = TextUtils.join(PrintFileUtils.PATH_SEPARATOR, paths);
        if (!new File(fullPath).exists()) {
            new File(fullPath).mkdirs();
        }
        return fullPath;
    }

    public static String joinParts(String... paths) {
        return TextUtils.join("_", paths);
    }

    public static String buildFileName(String ext, String... parts) {
        // Parts are joined with underscores before the extension, so ("jpeg", "2", "5") gives
        // "2_5.jpeg", the tile name for y = 2, x = 5.
        return String.format("%s.%s", TextUtils.join("_", parts), ext);
    }

    public static String joinPath(String a, String b) {
        return a + PrintFileUtils.PATH_SEPARATOR + b;
    }


    /**
     * These static helpers build the same public and task paths as the constructor, under any
     * given root.
     */
    public static String getPublicDir(String local_print) {
        return ensureDir(local_print, PUBLIC_DIR);
    }

    public static String getTaskRootDir(String local_print) {
        return ensureDir(local_print, TASK_DIR);
    }

    public static String getTaskDir(String local_print, String taskCode) {
        return ensureDir(local_print, TASK_DIR, taskCode);
    }

    /**
     * 生成一个打印产物临时文件
     */
    public static String newPrintTempFile() {

        Context context = LocalPrintApp.getContext();
        File localFileDir = context.getApplicationContext().getExternalFilesDir(null);
        // The prn folder lives in the app's external files directory, not in the private printTask
        // cache; the file name is the current milliseconds with a .prn extension.
        String localFilePath = localFileDir.getAbsolutePath() + "/prn";
        DirUtils.makeDirs(localFilePath);
        return localFilePath + File.separator + buildFileName("prn", System.currentTimeMillis() + "");
    }

    /**
     * 获取打印产物根目录
     */
    public static String getPrintDir() {
        Context context = LocalPrintApp.getContext();
        File localFileDir = context.getApplicationContext().getExternalFilesDir(null);
        // Unlike newPrintTempFile, this only builds the path and creates no folder.
        return localFileDir.getAbsolutePath() + "/print";
    }

    public static void main(String[] args) {
        System.out.println("1".equals(1));
        System.out.println(ensureDir("1","2",null,"3"));
        System.out.println(joinParts("1","2",null,"3"));
        System.out.println(buildFileName("1","2",null,"3"));
    }
}

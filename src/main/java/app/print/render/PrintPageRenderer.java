/*
 * Turns the pages of a print job into page-sized JPEG files and then cuts each page into
 * horizontal tile JPEGs. renderPdfPages and renderImagePages walk the page range and build one
 * full-page bitmap per page, through renderPdfPage for a PDF and through loadScaledImage for an
 * image file. They pass that bitmap to composeBlockIfMissing, which calls composeBlocks to slice
 * it according to the job's TransPaperInfo. Each stage reuses an output file that already exists,
 * and it writes new output to a temp file that is then renamed, so a rerun skips finished pages
 * and tiles. Both loops check for cancellation before each page and report progress at the start
 * and end of it. An Exception or OutOfMemoryError marks the job failed and is rethrown as
 * PrintServerRuntimeException.
 */
package app.print.render;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.valvotra.app.localprint.enums.exception.JobErrorEnum;
import com.valvotra.app.localprint.enums.exception.PrintServerExceptionCodeEnum;
import com.valvotra.app.localprint.enums.print.ColorTypeEnum;
import com.valvotra.app.localprint.enums.print.DocumentDirectionEnum;
import com.valvotra.app.localprint.enums.print.StrategyNoEnum;
import com.valvotra.app.localprint.exception.PageRenderingException;
import com.valvotra.app.localprint.exception.PrintServerRuntimeException;
import com.valvotra.app.localprint.imagecompress.CompressJpegUtil;
import com.valvotra.app.localprint.model.job.PrintJobModel;
import com.valvotra.app.localprint.model.print.Dimension2DF;
import com.valvotra.app.localprint.model.print.MergePageInfo;
import com.valvotra.app.localprint.model.print.TransPaperInfo;
import com.valvotra.app.localprint.model.setting.PrintSettingModel;
import com.huawei.imageutilities.EnumImageType;
import com.huawei.imageutilities.GrayTransformer;
import com.orhanobut.logger.Logger;

import app.bitmap.PrintJobPaths;
import app.bitmap.DirUtils;
import app.bitmap.PrintFileUtils;
import app.bitmap.ImageUtils;
import app.print.pdf.PageRenderer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * 打印页面渲染器
 * <p>
 * 输入：PrintJobModel + PrintJobPaths
 * 输出：JPEG 图像文件
 * <p>
 * 职责：
 * - renderPdfPages: PDF 逐页渲染为 JPEG 并切块
 * - renderImagePages: 图片文件逐张转换为 JPEG 并切块
 * - renderPdfPage: PDF单页位图渲染 + JPEG保存（有缓存）
 * - loadScaledImage: 单张图片加载、旋转、缩放居中、保存JPEG
 * - composeBlocks: 块切分（含黑白转换）
 */
public class PrintPageRenderer {

    /**
     * 渲染 PDF 页面为 JPEG 文件
     *
     * @param model   打印任务
     * @param paths   路径管理器（读取各类输出路径）
     */
    public static void renderPdfPages(PageRenderer pageRenderer, PrintJobModel model, PrintJobPaths paths) {

        PrintSettingModel printSettingModel = model.getPrintSetting();

        StrategyNoEnum strategyNoEnum = printSettingModel.getStrategyNo();
        // totalPageNum is the strategy's page count; compared with pageCount, it decides after how
        // many rendered pages a compose step runs.
        int totalPageNum = strategyNoEnum.getTotalNum();

        int startPageNo = printSettingModel.getStartPageNo();
        int endPageNo = printSettingModel.getEndPageNo();

        // Only the first job file is read as the PDF source; its path also goes to the tile stage,
        // where its extension selects the image type for gray conversion.
        String inputFile = model.getPrintJobFileList().get(0).getFilePath();
        // Output path index 0 serves every page; getJpegPath adds the page number to make a
        // per-page file name.
        String filePath = paths.getOutputPath(0);

        MergePageInfo mergePageInfo = model.getMergePageInfo();
        int picWidth = mergePageInfo.getPicWidth();
        int picHeight = mergePageInfo.getPicHeight();
        // pageCount counts pages since the last compose; cutIndex numbers each compose and selects
        // both the task page dir and the tile file names.
        int pageCount = 0;
        int cutIndex = 0;

        String pageBitmapFilePath = "";
        Bitmap bitmap = null;
        pageRenderer.setConfig(Bitmap.Config.ARGB_8888);

        // 打印方向，确定是否对Bitmap 进行旋转处理
        int direction = 1;
        // Maps the document direction to the integer given to the renderer: HORIZONTAL gives 2,
        // AUTO gives 0, and any other value keeps 1.
        switch (printSettingModel.getDocumentDirection()) {
            case HORIZONTAL:
                direction = 2;
                break;

            case AUTO:
                direction = 0;
                break;

            default:
                break;
        }
        pageRenderer.setDirection(direction);
        // The render target is the merge page size, so the page bitmap has the picWidth x
        // picHeight frame that composeBlocks later slices.
        pageRenderer.setPageSize(new Dimension2DF(picWidth, picHeight));
        try {
            // endPageNo is exclusive: with start 2 and end 5, pages 2, 3 and 4 are rendered.
            for (int pageNo = startPageNo; pageNo < endPageNo; pageNo++) {
                try {
                    // Returning here on cancel still runs the outer finally, which recycles the
                    // last bitmap and disposes the renderer.
                    if (model.isCancel()) {
                        return;
                    }
                    // 进度条开始显示
                    model.transProgressStart(pageNo);
                    pageCount++;

                    pageBitmapFilePath = paths.getJpegPath(filePath, pageNo);

                    // 渲染PDF文档页面
                    bitmap = renderPdfPage(pageRenderer, pageNo, printSettingModel.getDocumentDirection(), pageBitmapFilePath, picWidth, picHeight);

                    // With totalNum 1 the count matches after every page, so each page composes
                    // under cutIndex 0, 1, 2 and so on. With totalNum 2, pages 0 to 3 compose
                    // after pages 1 and 3. composeBlockIfMissing itself only slices when totalNum
                    // is 1.
                    if (pageCount == totalPageNum || pageNo == (startPageNo - 1)) {
                        composeBlockIfMissing(model, pageBitmapFilePath, bitmap, paths, paths.getTaskPageDir(cutIndex), inputFile, cutIndex);
                        pageCount = 0;
                        cutIndex++;
                    }

                    // Recycled only after the compose step, because composeBlocks reads this
                    // bitmap.
                    bitmap.recycle();

                    // 进度条隐藏显示
                    model.transProgressEnd(pageNo);
                } catch (OutOfMemoryError e) {
                    // OutOfMemoryError is caught apart from other exceptions so the job records
                    // OUT_MEMORY_ERROR. Both paths rethrow, which ends the page loop. The
                    // PrintServerRuntimeException raised by renderPdfPage also lands in the
                    // Exception branch and is wrapped again as FILE_PARSE_ERROR.
                    model.transFail(JobErrorEnum.OUT_MEMORY_ERROR);
                    throw new PrintServerRuntimeException(PrintServerExceptionCodeEnum.FILE_PARSE_ERROR, e);
                } catch (Exception e) {
                    model.transFail(JobErrorEnum.PDF_CONVERT_ERROR);
                    throw new PrintServerRuntimeException(PrintServerExceptionCodeEnum.FILE_PARSE_ERROR, e);
                }
            }
        } finally {
            if (bitmap != null) {
                bitmap.recycle();
            }
            if(pageRenderer != null) {
                // Disposing in finally releases the renderer on normal end, on cancel and on
                // failure, so the caller cannot reuse it after this call.
                pageRenderer.dispose();
            }
        }
    }

    /**
     * Runs the same loop as renderPdfPages, but each page number indexes the job file list. Page N
     * is therefore the N-th image file, and the list must hold an entry for every page in the
     * range. Each image is turned into a page bitmap by loadScaledImage instead of a PDF renderer.
     */
    public static void renderImagePages(PrintJobModel model, PrintJobPaths paths) {
        PrintSettingModel printSettingModel = model.getPrintSetting();
        StrategyNoEnum strategyNoEnum = printSettingModel.getStrategyNo();
        int totalPageNum = strategyNoEnum.getTotalNum();

        int startPageNo = printSettingModel.getStartPageNo();
        int endPageNo = printSettingModel.getEndPageNo();
        // 0，通用当前页面文件路径
        String taskFilePath = paths.getTaskPageDir(0);

        MergePageInfo mergePageInfo = model.getMergePageInfo();
        int pageCount = 0;
        int cutIndex = 0;

        Bitmap bitmap = null;
        try {
            for (int pageNo = startPageNo; pageNo < endPageNo; pageNo++) {
                try {
                    if (model.isCancel()) {
                        return;
                    }
                    // 进度条开始显示
                    model.transProgressStart(pageNo);

                    // 图片文件路径
                    String image = model.getPrintJobFileList().get(pageNo).getFilePath();

                    // 打印过程文件路径
                    String filePath = paths.getOutputPath(pageNo);
                    // Unlike the PDF path, each page gets its own output path by page index.
                    pageCount++;

                    // 图片 --> JPEG 图片文件（旋转 + 大小校正 + 居中）
                    String pageBitmapFilePath = paths.getJpegPath(filePath, pageNo);
                    bitmap = loadScaledImage(image, printSettingModel, pageBitmapFilePath, mergePageInfo.getPicWidth(), mergePageInfo.getPicHeight());

                    if (pageCount == totalPageNum || pageNo == (startPageNo - 1)) {
                        // The image's own path is passed as the input file, so its extension picks
                        // the type used in gray conversion.
                        composeBlockIfMissing(model, pageBitmapFilePath, bitmap, paths, paths.getTaskPageDir(cutIndex), image, cutIndex);
                        pageCount = 0;
                        cutIndex++;
                    }

                    bitmap.recycle();

                    // 进度条隐藏显示
                    model.transProgressEnd(pageNo);
                } catch (OutOfMemoryError e) {
                    model.transFail(JobErrorEnum.OUT_MEMORY_ERROR);
                    throw new PrintServerRuntimeException(PrintServerExceptionCodeEnum.FILE_PARSE_ERROR, e);
                } catch (Exception e) {
                    model.transFail(JobErrorEnum.IMAGE_CONVERT_ERROR);
                    throw new PrintServerRuntimeException(PrintServerExceptionCodeEnum.FILE_PARSE_ERROR, e);
                }
            }
        } finally {
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
    }

    /**
     * 渲染单页 PDF 为 JPEG（含缓存检查）
     */
    public static Bitmap renderPdfPage(PageRenderer pageRenderer, int startPageNo, DocumentDirectionEnum documentDirectionEnum,
                                       String pageBitmapFilePath, int picWidth, int picHeight) {

        // 位图存在，直接返回，否则，转换并生成位图文件
        File bitmapFile = new File(pageBitmapFilePath);
        // A cached page file is decoded and returned without calling the renderer.
        if (bitmapFile.exists()) {
            // 位图文件已存在
            return ImageUtils.decodeFile(pageBitmapFilePath);
        }

        // 文件被另外一个线程或进程在写，因此检查到文件不存在，但在写文件时又出现文件已存在的问题
        File tempFile = null;
        try {
            // The temp name is derived from the target with the argument 10. Writing there and
            // renaming afterwards means the exists check above only sees a target file once its
            // JPEG is complete.
            tempFile = new File(PrintFileUtils.createTempFileName(pageBitmapFilePath, null, 10));
            // 转换位图
            Bitmap bitmap = null;
            try {
                bitmap = pageRenderer.renderPage(startPageNo);
            } catch (PageRenderingException e) {
                // Renderer failures and a null bitmap both surface as PDF_PAGE_READ_ERROR.
                throw new PrintServerRuntimeException(PrintServerExceptionCodeEnum.PDF_PAGE_READ_ERROR, e);
            }

            if (bitmap == null) {
                throw new PrintServerRuntimeException(PrintServerExceptionCodeEnum.PDF_PAGE_READ_ERROR);
            }

            // 保存位图
            System.gc();
            try (FileOutputStream out = new FileOutputStream(tempFile)) {
                // Saved as JPEG at quality 100; the bitmap stays in memory and is returned to the
                // caller.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (IOException e) {
                throw new PrintServerRuntimeException(PrintServerExceptionCodeEnum.IMGAE_HANDLE_ERROR, e);
            }

            try {
                // renameTo reports failure, for example when another writer created the target
                // first, by returning false, and that result is ignored here. The in-memory bitmap
                // is still returned, and the leftover temp file is removed in finally.
                tempFile.renameTo(bitmapFile);
            } catch (Exception e) {
                Logger.w(String.format("文件[%s]已存在", bitmapFile), e);
            }

            return bitmap;
        } finally {
            // The temp file still exists only when the rename did not happen or an exception came
            // before it.
            if (tempFile != null && tempFile.exists()) {
                tempFile.delete();
            }
        }
    }

    /**
     * Builds a page-sized JPEG from one image file in these steps: EXIF rotation, orientation
     * rotation, fit-scaling onto a white picWidth x picHeight canvas, then a temp-file write and
     * rename. An existing target file is decoded and returned as it is.
     */
    public static Bitmap loadScaledImage(String imageFilePath, PrintSettingModel printSettingModel,
                                         String pageBitmapFilePath, int picWidth, int picHeight) {
        DocumentDirectionEnum documentDirectionEnum = printSettingModel.getDocumentDirection();
        boolean borderless = printSettingModel.isBorderless();


        File bitmapFile = null;
        File tempFile = null;
        try {
            bitmapFile = new File(pageBitmapFilePath);
            if (bitmapFile.exists()) {
                // 位图文件已存在
                return ImageUtils.decodeFile(pageBitmapFilePath);
            }

            // 文件被另外一个线程或进程在写，因此检查到文件不存在，但在写文件时又出现文件已存在的问题
            Bitmap bitmap = ImageUtils.decodeFile(imageFilePath);

            // The EXIF correction comes first so that w and h describe the upright image before
            // the AUTO decision below.
            int degree = ImageUtils.getExifRotation(imageFilePath);
            // 旋转图片 动作
            if (degree != 0) {
                // 旋转图片 动作
                bitmap = ImageUtils.rotate(bitmap, degree);
            }
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();

            tempFile = new File(PrintFileUtils.createTempFileName(pageBitmapFilePath, null, 10));

            // 旋转图片 动作
            switch (documentDirectionEnum) {
                case HORIZONTAL:
                    bitmap = ImageUtils.rotate(bitmap, -90f);
                    break;
                // AUTO turns only a landscape image (w > h) by -90 degrees: 4000x3000 becomes
                // 3000x4000, while square or portrait images stay as they are.
                case AUTO:
                    if (w > h) {
                        bitmap = ImageUtils.rotate(bitmap, -90f);
                    }
                    break;
                default:
                    break;
            }

            // The smaller of the two ratios keeps the aspect ratio inside the canvas. Example: a
            // 2480x3508 canvas and a 3000x4000 image give 0.827 and 0.877; 0.827 wins, and scaled
            // by it the image would be about 2480x3307.
            bitmap = ImageUtils.centerOnWhiteCanvas(bitmap, Math.min(picWidth * 1f / bitmap.getWidth(),
                    picHeight * 1f / bitmap.getHeight()), Integer.valueOf(picWidth), Integer.valueOf(picHeight));
            System.gc();

            try (FileOutputStream out = new FileOutputStream(tempFile)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (IOException e) {
                throw new PrintServerRuntimeException(PrintServerExceptionCodeEnum.IMGAE_HANDLE_ERROR, e);
            }
            try {
                // The temp file is deleted whether or not the rename worked, and the reference is
                // cleared so the finally block has nothing left to do.
                tempFile.renameTo(bitmapFile);
                tempFile.delete();
                tempFile = null;
            } catch (Exception e) {
                Logger.w(String.format("file [%s] already exist", bitmapFile), e);
            }


            return bitmap;
        } finally {
            if (tempFile != null && tempFile.exists()) {
                tempFile.delete();
            }
        }
    }

    /**
     * Slices only when the block JPEG for this cut index is absent and the strategy's totalNum is
     * 1; in every other case it does nothing. The gray-conversion path is chosen when the model's
     * bwType equals 1.
     */
    public static void composeBlockIfMissing(PrintJobModel model, String fileBitmapPath,
                                             Bitmap bitmap, PrintJobPaths paths, String blockFilePath, String imageFile, int i) {

        PrintSettingModel printSettingModel = model.getPrintSetting();
        StrategyNoEnum strategyNo = printSettingModel.getStrategyNo();
        String file = paths.getJpegFile(blockFilePath, i);

        if (!new File(file).exists()) {
            if (strategyNo.getTotalNum() == 1) {
                composeBlocks(paths, blockFilePath, i, fileBitmapPath, bitmap,
                        printSettingModel.getColorType(), model.getTransPaperInfo(), imageFile, model.getBwType() == 1);
            }
        }
    }


    /**
     * 拼图
     */
    public static void composeBlocks(PrintJobPaths paths, String blockFilePath, int i, String fileBitmapPath,
                                     Bitmap bitmap, ColorTypeEnum colorTypeEnum,
                                     TransPaperInfo transPaperInfo,
                                     String inputFilePath,
                                     boolean bBlackType) {
        int blockHeight;
        String blockFileName = null;
        // There are transPaperNum tiles. Tiles 0 to n-2 use sliceHeight, and the last one uses
        // remainBlockHeight unless that value is 0.
        int transPaperNum = transPaperInfo.getBlockNum();

        int sliceHeight = transPaperInfo.getBlockHeight();// 切块的高

        int remainBlockHeight = transPaperInfo.getBlockSurplusHeight();// 最后一块的高度
        Map<Integer, Integer> dataOrdinate = transPaperInfo.getTransBlockMap1();// 各切块按采样倍数换算后的高度
        Map<Integer, Integer> dataCoordinate = transPaperInfo.getTransBlockMap();// 各切块实际切出的高度
        int divide = transPaperInfo.getSampleSize();
        boolean blackType = false;
        // blackType is true only for ColorTypeEnum.BLACK; a null color type follows the colour
        // path.
        if (colorTypeEnum != null && ColorTypeEnum.BLACK.compareTo(colorTypeEnum) == 0) {
            blackType = true;
        }

        // When no bitmap is passed in, the page is decoded from its JPEG file, so the method also
        // works on its own.
        if (bitmap == null) {
            bitmap = ImageUtils.decodeFile(fileBitmapPath);
        }

        int file2Height;
        File file2;

        // 判断是最后的文件是否存在
        if (new File(paths.getJpegTileFile(blockFilePath, i, transPaperNum - 1)).exists()) {
            return;
        }
        int skip = 0;
        int sourceWidth = bitmap.getWidth();

        Bitmap dest = null;
        // 循环文件
        Matrix matrix = new Matrix();
        // The matrix scales each cut by the sample size on both axes: with slice height 100 and
        // divide 2, a tile comes out 200 pixels tall.
        matrix.postScale(divide, divide);
        for (int file2No = 0; file2No < transPaperNum; file2No++) {
            try {
                blockFileName = paths.getJpegTileFile(blockFilePath, i, file2No);
                file2 = new File(blockFileName);

                // Example: 4 tiles, slice height 500 and remainder 120 give 500, 500, 500 and 120;
                // with remainder 0 all four are 500.
                if (file2No >= transPaperNum - 1 && remainBlockHeight != 0) {
                    blockHeight = remainBlockHeight;
                } else {
                    blockHeight = sliceHeight;
                }
                // The scaled height is recorded for every index, including tiles already on disk,
                // whenever the early return did not happen.
                dataOrdinate.put(file2No, blockHeight * divide);

                // 判断文件是否存在
                if (!file2.exists()) {
                    String tempJpgBlockName = PrintFileUtils.createTempFileName(blockFileName, null, 10);

                    // The source rectangle spans the full width from row skip down for blockHeight
                    // rows. If skip + blockHeight exceeds the bitmap height, createBitmap throws,
                    // and the catch below rethrows that as IMGAE_HANDLE_ERROR.
                    dest = Bitmap.createBitmap(bitmap, 0, skip, sourceWidth, blockHeight, matrix, false);

                    file2Height = dest.getHeight();

                    // 记录切块实际切出的高度
                    dataCoordinate.put(file2No, file2Height);

                    // There are four save paths. BLACK with the gray flag saves the tile,
                    // gray-converts it in place, reloads it and recompresses it at quality 94 with
                    // mode 1. BLACK alone uses saveGrayscale. Colour with the flag uses
                    // compressBitmap mode 3. Otherwise the tile goes through saveJpeg.
                    if (blackType) {
                        // 黑白转换标志
                        if (bBlackType) {
                            ImageUtils.saveBitmap(dest, tempJpgBlockName, true);
                            String fileType = DirUtils.getFileExtension(inputFilePath);
                            int[] resultCode = new int[1];
                            EnumImageType.ImageType enumImageType = EnumImageType.ImageType.IMG_JPG;
                            // Extensions other than the four listed keep IMG_JPG.
                            switch (fileType) {
                                case "jpg":
                                    enumImageType = EnumImageType.ImageType.IMG_JPG;
                                    break;
                                case "jpeg":
                                    enumImageType = EnumImageType.ImageType.IMG_JPEG;
                                    break;
                                case "png":
                                    enumImageType = EnumImageType.ImageType.IMG_PNG;
                                    break;
                                case "bmp":
                                    enumImageType = EnumImageType.ImageType.IMG_BMP;
                                    break;
                            }
                            GrayTransformer.image2Gray(enumImageType, tempJpgBlockName, tempJpgBlockName, resultCode);
                            dest = ImageUtils.decodeFile(tempJpgBlockName);
                            // A nonzero conversion result is only logged; the reloaded file is
                            // still compressed and kept.
                            if (resultCode[0] != 0) {
                                Logger.e("convert black image failed resultCode:" + resultCode[0]);
                            }
                            int result = CompressJpegUtil.compressBitmap(dest, 94, 1, tempJpgBlockName);
                            // compressBitmap must return 1. Any other value aborts the whole page,
                            // and tiles already written stay on disk.
                            if (result != 1) {
                                Logger.e(String.format("save every block file info [%s] error", tempJpgBlockName), "\\image compose error resultCode:" + result);
                                throw new PrintServerRuntimeException(PrintServerExceptionCodeEnum.IMGAE_HANDLE_ERROR.getNo(), "image compose error");
                            }
                        } else {
                            ImageUtils.saveGrayscale(dest, new File(tempJpgBlockName));
                        }
                    } else {
                        if (bBlackType) {
                            int result = CompressJpegUtil.compressBitmap(dest, 94, 3, tempJpgBlockName);
                            if (result != 1) {
                                Logger.e(String.format("save every block file info [%s] error", tempJpgBlockName), "image compose error resultCode:" + result);
                                throw new PrintServerRuntimeException(PrintServerExceptionCodeEnum.IMGAE_HANDLE_ERROR.getNo(), "image compose error");
                            }
                        } else {
                            ImageUtils.saveJpeg(dest, new File(tempJpgBlockName));
                        }
                    }
                    dest.recycle();
                    System.gc();
                    // 判断文件是否存在
                    if (!file2.exists()) {
                        File file3 = new File(tempJpgBlockName);
                        try {
                            file3.renameTo(file2);
                        } catch (Exception e) {
                            Logger.w(String.format("文件[%s][%s]重命名错误", file3.getAbsolutePath(), blockFileName), e);
                        }
                    }
                }
                // 下一块在源位图中的起始位置
                skip += blockHeight;
            } catch (Exception e) {
                Logger.e(String.format("保存每一面block文件[%s]错误", blockFileName), e);
                // The file name is logged, and the loop stops at the failing tile. Finished tiles
                // are skipped by the exists check on a rerun.
                throw new PrintServerRuntimeException(PrintServerExceptionCodeEnum.IMGAE_HANDLE_ERROR, e);
            }
        }
    }
}

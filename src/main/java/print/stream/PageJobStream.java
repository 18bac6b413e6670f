/*
 * Streams one print job to an output stream as a series of byte chunks built by a PclJobWriter. In
 * generate, a state counter picks each chunk in turn: setup text, file header, then for each side
 * a preview, and for each tile a tile header, the JPEG tile and a block trailer, then a side
 * thumbnail, and finally bitmap and status data. Tile JPEGs are produced outside this class, so
 * generate polls for each one through waitForFile, and the two share the waitedTime counter.
 * writeJob wraps generate with the job's start and end send calls and turns any exception into a
 * send failure.
 */
package print.stream;

import app.bitmap.DirUtils;
import app.bitmap.PrintJobPaths;
import com.valvotra.app.localprint.enums.exception.JobErrorEnum;
import com.valvotra.app.localprint.enums.exception.PrintServerExceptionCodeEnum;
import com.valvotra.app.localprint.exception.PrintServerRuntimeException;
import com.valvotra.app.localprint.model.job.PrintJobModel;
import com.valvotra.app.localprint.model.job.PrintProgressModel;
import com.valvotra.app.localprint.model.setting.PrintSettingModel;
import com.orhanobut.logger.Logger;
import app.print.pcl.PclJobWriter;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * @Description 流式按页打印 将单张流式具体处理
 */
public class PageJobStream implements JobStream {

    public static final long SECOND_MILLIS = 1000;
    public static final long MINUTE_MILLIS = 60 * SECOND_MILLIS;

    /**
     * 等待文件拼接超时时间
     * 默认为1分钟
     */
    public long waitTimeout = MINUTE_MILLIS;

    /**
     * 已等待文件的时间
     */
    public long waitedTime = SECOND_MILLIS;

    /**
     * Sleep length in milliseconds between checks for a tile file. With the defaults (60000
     * timeout, 1000 interval), waitedTime passes through 0, 1000, … 60000 with a sleep at each
     * step, and the 62nd call throws, so a missing tile is waited on for about 61 seconds.
     */
    public long pollInterval = 1000; //默认1S

    PrintJobModel job;

    /**
     * A null argument keeps its default, so a caller can override only the timeout or only the
     * interval.
     */
    public PageJobStream(PrintJobModel job, Long waitTimeout, Long pollInterval) {
        this.job = job;
        if (waitTimeout != null) {
            this.waitTimeout = waitTimeout;
        }
        if (pollInterval != null) {
            this.pollInterval = pollInterval;
        }
    }

    @Override
    public void writeJob(OutputStream out) throws Exception {
        // endSend runs on both paths. Exceptions from generate, including the wait timeout from
        // waitForFile, are logged and reported through sendFail instead of being rethrown, so
        // callers of writeJob never see them.
        job.startSend();  //开始发送了

        PrintProgressModel progress = job.getPrintProgress();

        Logger.i(String.format("任务【%s】报文->生成开始", job.getTaskCode()));

        try {
            generate(out);
            Logger.i(String.format("任务【%s】报文->生成完成,总大小【%s】耗时 【%s】", job.getTaskCode(), progress.getHasSendData(),
                    progress.getSendEndTime() - progress.getSendStartTime()));
            job.endSend(); //结束发送了
        } catch (Exception e) {
            //出现错误
            Logger.e(String.format("失败原因：【%s】，任务【%s】报文->生成失败,总大小【%s】耗时 【%s】", e.toString(), job.getTaskCode(), progress.getHasSendData(),
                    progress.getSendEndTime() - progress.getSendStartTime()));
            job.endSend(); //结束发送了
            job.sendFail(JobErrorEnum.SEND_FILE_UNKONW_ERROR); //打印未知异常
        }

    }

    /**
     * Only proceeds when the print directory is non-empty and at least one listed file has type
     * prn. The bytes are then read from the first listed file and copied to out in 1 KB chunks,
     * with speed and success reported afterwards. An IOException is reported through sendFail, and
     * the input is closed in the finally block.
     */
    private void sendBwFile(OutputStream out) {
        InputStream is = null;
        List<File> files = DirUtils.listFiles(PrintJobPaths.getPrintDir(), false);
        if (files.isEmpty()) {
            Logger.e("print bw not exist!");
            return;
        }

        boolean isPrint = false;
        for (File file : files) {
            if (DirUtils.getFileType(file.getPath()).equals("prn")) {
                isPrint = true;
                break;
            }
        }

        if (!isPrint) {
            Logger.e("print bw not exist!");
            return;
        }

        try {
            is = new FileInputStream(files.get(0));
            byte[] arr = new byte[1024];
            int r;
            long beforeTime = System.currentTimeMillis();
            long total = 0;
            // read returns -1 at end of stream, which ends the copy; each chunk is flushed as soon
            // as it is written.
            while ((r = is.read(arr, 0, arr.length)) > 0) {
                total += r;
                out.write(arr, 0, r); //获取黑白数据流
                out.flush();
            }
            long afterTime = System.currentTimeMillis();

            //总共的大小,总共的毫秒数
            job.sendSpeed(total, afterTime - beforeTime); //设置速度数据
            job.sendSuccess();
        } catch (IOException e) {
            e.printStackTrace();
            job.sendFail(JobErrorEnum.SEND_FILE_UNKONW_ERROR);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * States 0 and 1 run once. States 2 to 6 repeat per side, per pass and per copy, with 3 to 5
     * repeating per block. States 7 and 8 end the job. Every state only sets is, and the shared
     * loop after the switch writes it to out and records its size and time through sendSpeed.
     */
    @Override
    public void generate(OutputStream out) throws Exception {
        PrintSettingModel setting = job.getPrintSetting();
        PrintJobPaths path = new PrintJobPaths(job);

        int copies = setting.getCopyNum();
        int sides = job.getTransSides();
        int blocks = job.getTransPaperInfo().getBlockNum();

        Logger.i(String.format("任务【%s】报文->生成,总份数【%s】，总面数[%s]，是否逐份打印【%s】", job.getTaskCode(), copies, sides, setting.isPrintWhole()));

        // Example with copyNum 3. When printing whole copies, pageCopies is 1 and copies stays 3,
        // so sides 0..n-1 are sent three times in order. Otherwise pageCopies is 3 and copies
        // becomes 1, so each side is sent three times before moving to the next.
        int pageCopies; //每面重复发送的次数
        if (setting.isPrintWhole()) {  //逐份打印
            pageCopies = 1;
        } else {  //逐页打印
            pageCopies = copies;
            copies = 1;
        }

        //设置
        PclJobWriter bw = new PclJobWriter(job, setting, 1);
        int duplex = setting.getDuplexMode().getNo();
        // akDP is true for any duplex mode number other than 0. It matters only when a copy ends
        // with an odd number of sides.
        boolean akDP = duplex != 0;

        // Holds the chunk chosen by the current state; the default state sets it to null so the
        // write step is skipped.
        ByteArrayInputStream is = null;
        boolean looping = true;
        int loop = 0;

        int currentCopy = 0;
        int currentSide = 0;
        int currentBlock = 0;
        String pageDir = null;
        String tempPath = null;
        File tempFile = null;
        // Counts sends of the current side, from 1 up to pageCopies, and resets to 1 when the side
        // advances.
        int pagePass = 1;
        while (looping) {
            switch (loop) {
                case 0: //设置数据
                    Logger.i(String.format("任务【%s】报文->设置打印参数", job.getTaskCode()));
                    // ISO-8859-1 maps each char from 0 to 255 to a single byte, so the header text
                    // reaches the stream one byte per character.
                    String buildPath = bw.buildPath(job.getTaskCode(), null);  //生成头信息
                    is = new ByteArrayInputStream(buildPath.getBytes(StandardCharsets.ISO_8859_1));
                    loop++;
                    break;
                case 1:
                    //开始获取打印头
                    Logger.i(String.format("任务【%s】报文->生成打印文件头", job.getTaskCode()));
                    is = new ByteArrayInputStream(bw.getPageData());
                    loop++;
                    break;
                case 2:  //本面的预览
                    Logger.d(String.format("任务【%s】报文->打印面第【%s】次第【%s】面", job.getTaskCode(), copies, currentSide));
                    job.sendProgressStart(currentCopy);
                    pageDir = path.getTaskPageDir(currentSide);
                    // The writer is reset at the start of every side pass, including repeated
                    // passes of the same side, before its preview is built.
                    bw.reset();
                    is = new ByteArrayInputStream(bw.getPreview());
                    loop++;
                    break;
                case 3:  //本面的 有块先关联块
                    Logger.d(String.format("任务【%s】报文->打印面第【%s】次第【%s】面第【%s】块", job.getTaskCode(), copies, currentSide, currentBlock));
                    // The tile path is derived from the side's page directory, the side index and
                    // the block index.
                    tempPath = path.getJpegTileFile(pageDir, currentSide, currentBlock);
                    tempFile = new File(tempPath);
                    // The timeout restarts for every tile. Unlike WholeJobStream, cancel is not
                    // checked while waiting, so only the file, the timeout or an interrupt ends the
                    // wait.
                    waitedTime = 0; // 恢复等待文件的时间初始值
                    // Each call to waitForFile sleeps once or throws a PrintServerRuntimeException
                    // after the timeout. That exception leaves generate and is turned into a send
                    // failure by writeJob.
                    while (!tempFile.exists()) { //轮询等待jpg文件生成
                        waitForFile(tempPath);
                    }

                    // The tile is read here only to measure it. The size passed to renderPage is
                    // the JPEG byte count plus two, so a 10000-byte tile gives 10002.
                    long size = bw.readJpegFile(tempFile).length + 2;  //多加2个字节
                    byte[] b = bw.renderPage(currentSide, currentBlock, size);
                    is = new ByteArrayInputStream(b);
                    loop++;
                    // Cleared so the write step does not schedule deletion of the tile before
                    // state 4 has sent it.
                    tempFile = null;
                    break;
                case 4: //发送文件流
                    // Set again so that, after the tile bytes are written, the write step
                    // schedules this file for deletion.
                    tempFile = new File(tempPath);
                    byte[] jpegBuf = bw.readJpegFile(tempFile);
                    is = new ByteArrayInputStream(jpegBuf);
                    loop++;
                    break;
                case 5: //处理块结束
                    is = new ByteArrayInputStream(bw.buildBlockTrailer());
                    // Blocks run from 0 to blocks-1. With blocks 2, the trailer of block 0 sends
                    // the loop back to state 3 for block 1, and the trailer of block 1 resets the
                    // counter and moves on to the side end.
                    currentBlock++;
                    if (currentBlock < blocks) {
                        loop = 3;  //返回第三步  处理下一块
                        break;
                    }
                    loop++;
                    currentBlock = 0;
                    break;
                case 6: //处理面结束
                    // The thumbnail is fetched on every side end and written whichever branch is
                    // taken, including on cancel.
                    byte[] thumbBuf = bw.getThumbnail();
                    // Cancel is only seen at a side end, after all of that side's tiles are sent.
                    // It then jumps to bitmap and status, and sendSuccess is skipped for a
                    // cancelled job.
                    if (job.isCancel()) {
                        loop++;
                        Logger.d("Print is cancel stop send bw...");
                        job.setCanDisconnectSocket(true);
                    } else {
                        // With pageCopies 3, passes 1 and 2 go back to state 2 and resend preview
                        // and tiles; pass 3 falls through and advances the side.
                        if (pageCopies > pagePass) { //重复打印当前面预览报文
                            Logger.d(String.format("task 【%s】 bw ->print by page  the 【%s】 time the 【%s】 side  the 【%s】 block", job.getTaskCode(),pagePass,currentSide,currentBlock));
                            pagePass++;
                            loop = 2;
                        } else {
                            job.sendProgressEnd(currentCopy);
                            // Receives the zero-based index of the side just finished, before it
                            // is incremented.
                            job.setCurrentPrintedCount(currentSide);
                            currentCopy++;
                            currentSide++;
                            pagePass = 1;
                            if (currentSide < sides) {
                                loop = 2;
                            } else {
                                // Only reached when printing whole copies, since copies is 1
                                // otherwise. Each remaining copy restarts at side 0.
                                if (copies > 1) { //重复打印当前面预览报文
                                    //更新copy号
                                    copies--;
                                    currentSide = 0;
                                    loop = 2;
                                    if (akDP && sides % 2 != 0) //处理双面单数张
                                        thumbBuf = concat(thumbBuf, bw.getPreview(), thumbBuf); //需要发送两面的预览数据
                                } else {
                                    // Leaves currentSide at the last valid side index before
                                    // moving on to the bitmap state.
                                    currentSide--;   //重复最后一面数据
                                    loop++;
                                }
                            }
                        }

                    }
                    is = new ByteArrayInputStream(thumbBuf);
                    break;
                case 7: //发送生成图片
                    is = new ByteArrayInputStream(bw.getBitmap());
                    loop++;
                    break;
                case 8: //发送结束数据
                    is = new ByteArrayInputStream(bw.getStatus().getBytes());
                    loop++;
                    break;
                default:
                    is = null;
                    looping = false;
                    break;
            }

            // is is null only after the default state, which has already cleared looping, so
            // continue ends the loop.
            if (is == null) {
                continue;
            }

            long total = 0;
            int r;
            byte[] arr = new byte[1024];
            long beforeTime = System.currentTimeMillis();
            while ((r = is.read(arr, 0, arr.length)) > 0) {
                out.write(arr, 0, r); //获取黑白数据流
                out.flush();
                total += r;
            }
            long afterTime = System.currentTimeMillis();

            //总共的大小,总共的毫秒数
            job.sendSpeed(total, afterTime - beforeTime); //设置速度数据

            // tempFile is non-null here only after state 4. deleteOnExit only schedules removal
            // for when the JVM exits.
            if (tempFile != null) { //当前数据已经推送 清除文件资源
                tempFile.deleteOnExit();
                tempFile = null;
            }
            //本份最后一面 且不是取消打印的图
            if (loop > 8) {  //发送最后一面数据时,需要发完成通知.
                if (!job.isCancel()) {
                    job.sendSuccess();
                }
                looping = false;
            }
            is.close();


        }

    }

    /**
     * 等待文件拼接
     */
    @Override
    public void waitForFile(String fileName) {
        // The limit is checked before sleeping; an interrupted sleep ends the wait with an error.
        if (waitedTime > waitTimeout) { //判断是否超过黑白等待时间
            // Raised once waitedTime has passed waitTimeout; the caller's polling loop does not
            // catch it.
            PrintServerRuntimeException exception = new PrintServerRuntimeException(
                    PrintServerExceptionCodeEnum.BW_WAIT_FILE_TIME_OUT_ERROR);
            Logger.e(String.format("等待文件【%s】报文拼接超时", fileName), exception);
            throw exception;
        }
        try {
            //等待
            Thread.sleep(pollInterval);
            waitedTime += pollInterval;
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Restores the interrupt flag so code further up the stack can still see it. The
            // checked exception is wrapped because the interface method declares none.
            Thread.currentThread().interrupt();
            throw new RuntimeException(e);
        }
    }

    /**
     * Flushes and then closes out. Neither writeJob nor generate calls this, so the caller owns
     * closing the stream.
     */
    @Override
    public void close(OutputStream out) throws Exception {
        out.flush();
        out.close();
    }


    /**
     * Joins the arrays end to end in argument order; for example, lengths 3, 5 and 3 give an
     * 11-byte array. Returns null when given no arrays, and a null element throws
     * NullPointerException.
     */
    public byte[] concat(byte[]... arrays) {
        if (arrays == null || arrays.length == 0) {
            return null;
        }
        int total = 0;
        for (byte[] a : arrays) {
            total += a.length;
        }
        byte[] arr = new byte[total];
        int pos = 0;
        for (byte[] a : arrays) {
            System.arraycopy(a, 0, arr, pos, a.length);
            pos += a.length;
        }
        return arr;
    }


}

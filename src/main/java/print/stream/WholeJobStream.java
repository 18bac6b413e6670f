/*
 * Streams one print job to an output stream through a PclJobWriter, using a state counter running
 * from 0 to 7. For each tile, the tile header and the JPEG file are queued in back-to-back states
 * with no block trailer, and the tile is streamed straight from disk. generate polls for missing
 * tiles through waitForFile, and the two share waitedTime. A cancel is checked while waiting and
 * after every state, and it makes generate return at once, with no bitmap, status or sendSuccess.
 * writeJob wraps generate with the start and end send calls and turns exceptions into a send
 * failure.
 */
package print.stream;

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

public class WholeJobStream implements JobStream {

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
     * Sleep length in milliseconds per poll; waitForFile adds it to waitedTime after each sleep.
     * With the defaults, a missing tile is waited on for about 61 seconds before the timeout
     * error.
     */
    public long pollInterval = 1000; //默认1S
    PrintJobModel job;

    /**
     * A null argument keeps its default of one minute or one second.
     */
    public WholeJobStream(PrintJobModel job, Long waitTimeout, Long pollInterval) {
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
        // Any exception from generate is logged and reported through sendFail rather than
        // rethrown; endSend runs either way.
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
     * States 0 and 1 run once, states 2 to 5 repeat per side and per copy round with 3 and 4
     * repeating per block, and states 6 and 7 end the job. Each state only sets is; the shared
     * step after the switch checks for cancel and then writes the chunk.
     */
    @Override
    public void generate(OutputStream out) throws Exception {
        PrintSettingModel setting = job.getPrintSetting();
        PrintJobPaths path = new PrintJobPaths(job);

        int copies = setting.getCopyNum();
        int sides = job.getTransSides();
        int blocks = job.getTransPaperInfo().getBlockNum();

        Logger.i(String.format("任务【%s】报文->生成,总份数【%s】，总面数[%s]，是否逐份打印【%s】", job.getTaskCode(), copies, sides, setting.isPrintWhole()));

        // Example with copyNum 3. When printing whole copies, copyRounds is 3 and the writer is
        // built for 1 copy, so all sides are sent three times. Otherwise copyRounds is 1, each
        // side is sent once, and 3 is passed to the writer.
        int copyRounds; //整份重复发送的次数
        if (setting.isPrintWhole()) {  //逐份打印
            copyRounds = copies;
            copies = 1;  //只生成1份
        } else {  //逐页打印
            copyRounds = 1;
        }

        //设置
        PclJobWriter bw = new PclJobWriter(job, setting, copies);

        int duplex = setting.getDuplexMode().getNo();
        // akDP is true for any duplex mode number other than 0. It is used only when a copy round
        // ends with an odd number of sides.
        boolean akDP = duplex != 0;

        InputStream is = null;
        boolean looping = true;
        int loop = 0;

        int currentCopy = 0;
        int currentSide = 0;
        int currentBlock = 0;

        File tempFile = null;
        String filename = null;
        String tempPath = null;
        while (looping) {
            switch (loop) {
                case 0: //设置数据
                    Logger.i(String.format("任务【%s】报文->设置打印参数", job.getTaskCode()));
                    String buildPath = bw.buildPath(job.getTaskCode(), null);  //生成头信息
                    is = new ByteArrayInputStream(buildPath.getBytes());
                    loop++;
                    break;
                case 1:
                    //开始获取打印头
                    Logger.i(String.format("任务【%s】报文->生成打印文件头", job.getTaskCode()));
                    is = new ByteArrayInputStream(bw.getPageData());
                    loop++;
                    break;
                case 2:  //本面的预览
                    Logger.d(String.format("任务【%s】报文->打印面第【%s】次第【%s】面", job.getTaskCode(), copyRounds, currentSide));
                    job.sendProgressStart(currentCopy);

                    filename = path.getTaskPageDir(currentSide);
                    // Reset before each side's preview, so every copy round also starts each side
                    // from a reset writer.
                    bw.reset();
                    is = new ByteArrayInputStream(bw.getPreview());
                    loop++;
                    break;
                case 3:  //本面的 有块先关联块
                    Logger.d(String.format("任务【%s】报文->打印面第【%s】次第【%s】面第【%s】块", job.getTaskCode(), copyRounds, currentSide, currentBlock));
                    tempPath = path.getJpegTileFile(filename, currentSide, currentBlock);
                    tempFile = new File(tempPath);
                    // The timeout restarts for each tile.
                    waitedTime = 0; // 恢复等待文件的时间初始值
                    while (!tempFile.exists()) {
                        // break leaves only the polling loop, so renderPage below still runs
                        // (File.length is 0 for a missing file). loop then becomes 8, and the
                        // cancel check after the switch returns before anything is written.
                        if (job.isCancel()) { //直接跳过获取文件
                            loop = 7;
                            break;
                        }
                        waitForFile(tempPath);
                    }

                    is = new ByteArrayInputStream(bw.renderPage(currentSide, currentBlock, tempFile.length()));
                    loop++;
                    tempFile = null;
                    break;
                case 4: //发送文件流
                    tempFile = new File(tempPath);
                    is = new FileInputStream(tempFile);
                    // The pre-increment moves to the next block before the test. With blocks 2,
                    // block 0 returns to state 3, and block 1 resets the counter and goes on to
                    // the side end.
                    if (++currentBlock < blocks) {
                        loop = 3;  //返回第三步  处理下一块
                        break;
                    }
                    loop++;
                    currentBlock = 0;
                    break;
                case 5: //处理面结束
                    // The thumbnail is sent at every side end, in all branches.
                    byte[] b = bw.getThumbnail();
                    job.sendProgressEnd(currentCopy);
                    currentCopy++;  //当前份加1
                    currentSide++;
                    if (currentSide < sides) {
                        loop = 2;
                    } else {
                        // Only exceeds 1 when printing whole copies. Each remaining round restarts
                        // at side 0.
                        if (copyRounds > 1) { //重复打印当前面预览报文
                            //更新copy号
                            copyRounds--;
                            currentSide = 0;
                            loop = 2;
                            // For duplex with an odd side count, the final chunk of a round is the
                            // thumbnail, then a preview, then the thumbnail again.
                            if (akDP && sides % 2 != 0) //处理双面单数张
                                b = concat(b, bw.getPreview(), b); //需要发送两面的预览数据
                        } else {
                            currentSide--;   //重复最后一面数据
                            loop++;
                        }
                    }
                    is = new ByteArrayInputStream(b);
                    break;
                case 6: //发送生成图片
                    is = new ByteArrayInputStream(bw.getBitmap());
                    loop++;
                    break;
                case 7: //发送结束数据
                    is = new ByteArrayInputStream(bw.getStatus().getBytes());
                    loop++;
                    break;
                default:
                    is = null;
                    looping = false;
                    break;
            }

            // Runs after every state, so a cancel seen at any point ends generate. Any chunk just
            // built is closed unsent, and sendSuccess is never reached.
            if (job.isCancel()) { //取消打印 直接结束
                if (is != null) {
                    is.close();
                }
                return;
            }

            if (is == null) {
                continue;
            }

            long total = 0;
            int r = 0;
            byte[] arr = new byte[1024];
            long beforeTime = System.currentTimeMillis();
            // The finally block closes the input even if writing fails, which matters for the file
            // stream from state 4.
            try {
                while ((r = is.read(arr, 0, arr.length)) > 0) {
                    out.write(arr, 0, r); //获取黑白数据流
                    out.flush();
                    total += r;
                }
            } finally {
                is.close();
            }
            long afterTime = System.currentTimeMillis();
            //返回总共的大小,总共的毫秒数
            job.sendSpeed(total, afterTime - beforeTime); //设置速度数据

            // Set only after state 4. deleteOnExit schedules removal for JVM exit rather than
            // deleting now.
            if (tempFile != null) { //当前数据已经推送 清除文件资源
                tempFile.deleteOnExit();
                tempFile = null;
            }

            //本份最后一面 且不是取消打印的图
            if (loop > 7) {  //发送最后一面数据时,需要发完成通知.
                job.sendSuccess();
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
            Thread.currentThread().interrupt();
            throw new RuntimeException(e);
        }
    }

    @Override
    public void close(OutputStream out) {
        try {
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }  //关闭写出流
    }


    /**
     * Joins the arrays end to end in argument order; for example, lengths 3, 5 and 3 give 11
     * bytes. Returns null when given no arrays, and a null element throws NullPointerException.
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

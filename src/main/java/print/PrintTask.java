/*
 * Runs one print job on two threads that share a session. A worker thread executes the session,
 * and a sender thread opens a socket to the printer and writes the session's data to it. start
 * prepares the session's files before either thread exists, and any failure there marks the job
 * failed with a conversion error. cancel flags the job, then polls until the sender finishes or
 * the job allows the socket to be closed from outside.
 */
package print;

import app.print.job.LocalPrintTask;
import com.valvotra.app.localprint.enums.exception.JobErrorEnum;
import com.valvotra.app.localprint.model.job.PrintJobModel;
import com.orhanobut.logger.Logger;

import java.io.BufferedOutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class PrintTask {

    private String TAG = "PrintTask";
    private PrintJobModel job;
    private String printerIp;

    private PrintWorker worker;
    private SocketSender sender;
    /**
     * Fully qualified because this class's own simple name is also PrintTask. It stays null if
     * start was not called or if constructing LocalPrintTask threw.
     */
    private app.print.job.PrintTask session;

    public PrintTask(PrintJobModel job, String printerIp) {
        this.job = job;
        this.printerIp = printerIp;
    }

    public void start() {
        try {
            // The task code is the current time in milliseconds, written as a decimal string.
            job.setTaskCode(String.valueOf(System.currentTimeMillis()));
            session = new LocalPrintTask(job);
            session.prepareFiles();
            sender = new SocketSender(session, printerIp);
            worker = new PrintWorker(session);

            // Both threads start only after prepareFiles returns. Nothing here orders the worker's
            // progress against the sender's.
            Thread workerThread = new Thread(worker);
            workerThread.setPriority(Thread.MAX_PRIORITY);
            workerThread.start();

            Thread senderThread = new Thread(sender);
            senderThread.setPriority(Thread.MAX_PRIORITY);
            senderThread.start();
        } catch (Exception e) {
            job.transFail(JobErrorEnum.FILE_CONVERT_ERROR);
        }
    }

    public void cancel() {
        if (job != null) {
            job.setCancel(true);
        }

        // Each cancel creates its own single-thread scheduler. It first runs stopPrinting after
        // two seconds, then every two seconds, until stopPrinting shuts it down.
        final ScheduledExecutorService scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        scheduledExecutorService.scheduleAtFixedRate(() -> stopPrinting(scheduledExecutorService), 2, 2, TimeUnit.SECONDS);
    }

    private void stopPrinting(ScheduledExecutorService scheduledExecutorService) {
        // There is nothing to stop if start never created a sender or the sender has already
        // closed its own socket, so polling ends here.
        if (sender == null || sender.finished) {
            scheduledExecutorService.shutdownNow();
            return;
        }
        //如果不能主动断开直接返回
        if (!job.isCanDisconnectSocket()) {
            // The scheduler is left running, so the next tick checks again until the job allows a
            // disconnect or the sender finishes.
            return;
        }
        if (session != null && sender != null) {
            // The sender's lock is free only once its thread has written the job's last data and
            // closed the stream and socket itself, so the two threads never write to or close them at once.
            synchronized (sender) {
                try {
                    // Any extra data goes to the sender's stream before the socket, if still open, closes.
                    session.writeExtra(sender.outputStream);
                    if (sender.socket != null) {
                        sender.socket.close();
                        sender.socket = null;
                    }
                } catch (Exception e) {
                    Logger.e("print cancel error : " + e.toString());
                } finally {
                    // Shutdown happens whether or not the close succeeded, so a failed close is
                    // logged once and not retried.
                    scheduledExecutorService.shutdownNow();
                }
            }
        }
    }

    /**
     * 执行打印任务的线程类
     */
    public static class PrintWorker implements Runnable {

        app.print.job.PrintTask session;

        public PrintWorker(app.print.job.PrintTask session) {
            this.session = session;
        }

        @Override
        public void run() {
            try {
                // Exceptions from execute are only logged, and the worker leaves the job's state
                // unchanged.
                session.execute();
            } catch (Exception e) {
                Logger.e("print error : " + e.toString());
            }
        }
    }


    /**
     * 获取Socket并发送打印数据的线程
     */
    public static class SocketSender implements Runnable {

        Socket socket;
        BufferedOutputStream outputStream = null;
        app.print.job.PrintTask session;
        String printerIp;
        /**
         * Volatile because the scheduler thread reads it without taking the sender's lock. It is
         * set last, after the stream and socket are closed.
         */
        volatile boolean finished = false;

        public SocketSender(app.print.job.PrintTask session, String printerIp) {
            this.session = session;
            this.printerIp = printerIp;
        }

        /**
         * Synchronized so that a cancel's stopPrinting writes to and closes the stream only after
         * this thread has finished with it.
         */
        @Override
        public synchronized void run() {
            try {
                socket = new Socket();
                //尝试打开Socket连接
                connect();

                //写入内容到输出流
                session.writeAll(outputStream);
            } catch (Exception e) {
                Logger.e("print error : " + e.toString());
                // Any failure, whether in connecting or in writing, ends sending and records a
                // connection failure on the job.
                PrintJobModel model = session.getJob();
                model.endSend();
                model.sendFail(JobErrorEnum.SEND_FILE_CONNECTION_FAIL);
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.flush();
                        outputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (socket != null) {
                    try {
                        socket.close();
                        socket = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                finished = true;
            }
        }

        public void connect() throws Exception {
            // The first call has no stream yet, so it connects the new socket. A later call
            // reconnects only if the socket has been closed.
            if (outputStream == null) {
                String[] ss = printerIp.split("\\.");
                // Logs the last two dot-separated parts of the address joined by a colon, so
                // a.b.c.d logs c:d. An address with no dot makes the index -1 and throws, which
                // run reports as a send failure.
                Logger.d("start connect to printer ：" + ss[ss.length - 2] + ":" + ss[ss.length - 1]);
                // Connects on port 9100 with a timeout of 100000 milliseconds, that is 100
                // seconds.
                socket.connect(new InetSocketAddress(printerIp, 9100), 100000);
                outputStream = new BufferedOutputStream(socket.getOutputStream());
            } else {
                Logger.d("reconnect printer ：" + printerIp + ":" + 9100);
                if (socket.isClosed()) {
                    socket.connect(new InetSocketAddress(printerIp, 9100), 100000);
                    outputStream = new BufferedOutputStream(socket.getOutputStream());
                }
            }
        }
    }

}

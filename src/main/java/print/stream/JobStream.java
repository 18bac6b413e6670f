/*
 * Contract for streaming one print job to an output stream: writeJob drives generate, waitForFile
 * is called while a needed file is missing, and close ends the stream.
 */
package print.stream;

import java.io.OutputStream;

public interface JobStream {

    /**
     * 打印总任务数据写入
     */
    public void writeJob(OutputStream out) throws Exception;

    /**
     * 生成数据写入
     */
    public void generate(OutputStream out) throws Exception;

    /**
     * 等待拼接黑白数据
     */
    public void waitForFile(String filename);

    /**
     * 关闭
     * @param out 数据
     */
    public void close(OutputStream out) throws Exception;

}

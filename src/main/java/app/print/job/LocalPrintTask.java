/*
 * Runs one local print job in three stages: prepareFiles opens the source and tags each file with
 * a digest from PrintFileUtils.fileSha256 as its unique identifier; execute wipes the private
 * printTask folder, starts the job's transfer and renders pages; the write methods then stream the
 * result. For PDF jobs, prepareFiles stores the page renderer in a field that execute reads, so
 * prepareFiles must run first. The PrintJobPaths built in the constructor is passed to every
 * render call.
 */
package app.print.job;

import android.content.Context;

import com.valvotra.app.localprint.LocalPrintApp;
import com.valvotra.app.localprint.enums.exception.JobErrorEnum;
import com.valvotra.app.localprint.exception.PrintServerRuntimeException;
import com.valvotra.app.localprint.model.job.PrintJobFileModel;
import com.valvotra.app.localprint.model.job.PrintJobModel;

import app.bitmap.DirUtils;
import app.bitmap.ImageUtils;
import app.bitmap.PrintFileUtils;
import app.bitmap.PrintJobPaths;
import app.print.pdf.PageRenderer;
import app.print.render.PrintPageRenderer;
import print.stream.JobStream;
import print.stream.PageJobStream;
import print.stream.WholeJobStream;

import java.io.File;
import java.io.OutputStream;

public class LocalPrintTask implements PrintTask{
	private PrintJobPaths printParams;
	private PrintJobModel job;
	private JobStream exporter;

	private PageRenderer pageRenderer;


	public LocalPrintTask(PrintJobModel printJobModel){
		job = printJobModel;
		printParams = new PrintJobPaths(printJobModel);
	}
	@Override
	public PrintJobModel getJob() {
		return job;
	}
	@Override
	public PrintJobPaths getPrintParams() {
		return printParams;
	}
	@Override
	public void prepareFiles() {
		if (job.isPDF()) {
			// A PDF job opens only the first entry of its file list, and its renderer is kept in
			// pageRenderer for execute.
			PrintJobFileModel printJobFileModel = job.getPrintJobFileList().get(0);
			String path = printJobFileModel.getFilePath();
			pageRenderer = PrintFileUtils.openPdf(path);//加载本地文件，设置读文件的对象
			//设置文件唯一标识
			printJobFileModel.setUnicodeStr(PrintFileUtils.fileSha256(new File(path)));
		}else {
			for (int i = 0; i < job.getPrintJobFileList().size(); i++) {
				PrintJobFileModel printJobFileModel = job.getPrintJobFileList().get(i);
				String path = printJobFileModel.getFilePath();
				ImageUtils.getImageDimension(path);
				//设置文件唯一标识
				printJobFileModel.setUnicodeStr(PrintFileUtils.fileSha256(new File(path)));
			}
		}
	}

	/*
		执行的时候清空缓存，删除上次任务中产生的中间文件。
	 */
	@Override
	public void execute()  {
		File file =new File(LocalPrintApp.getContext().getDir(PrintFileUtils.ROOT_DIR_NAME,Context.MODE_PRIVATE).getPath()+File.separator+"printTask");
		DirUtils.deleteDir(file);
		// The transfer is started only after the old folder has been deleted.
		job.startTrans();
		try {
            if (job.isPDF()) {//根据拿到的工作中的打印类型，执行不同的逻辑
				PrintPageRenderer.renderPdfPages(pageRenderer,job, printParams);
            }else {
				PrintPageRenderer.renderImagePages(job,printParams);
            }
        }catch (PrintServerRuntimeException e1) {
            throw e1;
        }catch (Exception e) {
            job.transFail(JobErrorEnum.FILE_CONVERT_ERROR);
            throw e;
        }
	}

	@Override
	public void writeAll(OutputStream output)throws Exception {
		// Null offset and tail are passed straight to the stream constructors in writeRange.
		writeRange(null,null,output);//如果没有设置，那么就全部页面输出
	}
	@Override
	public void writeRange(Long offset, Long tail, OutputStream output) throws Exception {
		// A bwType of 0 streams the whole job through WholeJobStream, and any other value uses
		// PageJobStream. Both receive the same offset and tail, and the chosen stream is kept in
		// the exporter field.
		if(job.getBwType()==0){
			exporter = new WholeJobStream(job, offset,  tail);
		}
		else{
			//写出页
			exporter = new PageJobStream(job, offset,  tail);
		}
		exporter.writeJob(output);
	}
	@Override
	public void writeExtra(OutputStream outputStream) throws Exception{
	}
}

/*
 * Lifecycle contract for a print job: call prepareFiles, then execute to render, then writeAll or
 * writeRange with an optional offset and tail, plus writeExtra.
 */
package app.print.job;

import com.valvotra.app.localprint.model.job.PrintJobModel;

import app.bitmap.PrintJobPaths;

import java.io.OutputStream;

public interface PrintTask {
	public PrintJobModel getJob();

	public PrintJobPaths getPrintParams();


	public void prepareFiles();
	public void execute();
	public void writeRange(Long offset, Long tail, OutputStream output)throws Exception;

	public void writeAll(OutputStream output)throws Exception;
	public void writeExtra(OutputStream output)throws Exception;

}

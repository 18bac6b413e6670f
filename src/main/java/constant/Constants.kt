package constant

/** Fixed names of the app's own storage. */
object Constants {

    /**
     * The private directory of local printing (app.bitmap.PrintFileUtils.ROOT_DIR_NAME); its print
     * jobs are under "printTask".
     */
    const val APP_DIR_NAME = "local_print"

    /** Same as [APP_DIR_NAME]. */
    const val APP_DIR = APP_DIR_NAME
}

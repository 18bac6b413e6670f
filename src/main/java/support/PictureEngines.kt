package support

/** The picture picker's engines; one implementation each, in picture. */
typealias PictureImageEngine = picture.PictureImageEngine
typealias PictureSandboxFileEngine = picture.PictureSandboxFileEngine

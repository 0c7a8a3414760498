package com.taobao.android.diva.player.model;

/**
 * constants define
 */
public interface PlayerConstants {

    /**
     * Names joined to a data directory. JpegFrameReader reads frames from DIVA_JPEG_FILE_NAME at
     * the offsets listed in DIVA_FORMAT_FILE_NAME.
     */
    String DIVA_JPEG_FILE_NAME = "diva_jpeg.mp4";          /* hidden jpeg file from diva mp4*/
    String DIVA_FORMAT_FILE_NAME = "diva_format.indx";     /* format file name */
    String DIVA_JPEG_TMP_FILE_NAME = "diva_jpeg.tmp";      /* tmp file name use in extract jpeg from mp4 file */
    String DIVA_MPEG_FILE_NAME = "diva_raw.mp4";           /* file name once download succeeds */


    /* use in img mode */
    String LOCAL_PNG_CACHE_DIR_NAME                 = "diva_png";

    /* use in video mode */
    String LOCAL_MPEG_CACHE_DIR_NAME                = "diva_mpeg";                 /* mpeg cache dir name*/
    /**
     * Subdirectory used by PlayerConfig.getDivaExtractRootDir.
     */
    String LOCAL_MPEG_EXTRACT_CACHE_DIR_NAME        = "diva_extract";              /* extract cache dir */
    String LOCAL_ANIMATION_CACHE_DIR_NAME           = "diva_animation";            /* animation cache dir */

}

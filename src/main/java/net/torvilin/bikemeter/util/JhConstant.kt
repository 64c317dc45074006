package net.torvilin.bikemeter.util

object JhConstant {

    // log 파일 저장 폴더 이름


    const val LOG_FOLDER_NAME = "bikemeter_log"

    // 랭킹 번들
    const val rank = "rank"
    /**
     * The string value, not the constant name, is the bundle key.
     */
    const val myRank = "my_rank"
}

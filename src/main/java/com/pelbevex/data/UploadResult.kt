package com.pelbevex.data

/** 一次上传的结果：提交 [sha]、写入数 [written]、未变数 [unchanged] 与分支 [branch]。 */
data class UploadResult(val sha: String, val written: Int, val unchanged: Int, val branch: String)

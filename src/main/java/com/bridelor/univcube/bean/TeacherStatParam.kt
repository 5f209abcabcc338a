package com.bridelor.univcube.bean

//TeacherStatParam统计请求参数
data class TeacherStatParam(
    var userId:String?
)

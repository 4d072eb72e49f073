package com.cyrozo.ixrodex.ui.main.stream.comment

/** View model of the stream's comments page (StreamCommentPageBinding); nothing in the code reads a member of it. */
class CommentsVM

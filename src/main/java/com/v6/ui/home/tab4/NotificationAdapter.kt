package com.v6.ui.home.tab4

import androidx.recyclerview.widget.RecyclerView

/** The survey list of the home notification tab; its rows come with that tab. */
abstract class NotificationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>()

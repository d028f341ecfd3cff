package app.ui4

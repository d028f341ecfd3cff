// Stand-in for R8's name w1.c_2: androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider,
// which the library keeps internal. A plain stand-in: it serves only library case 14 of
// app/background/DispatchLambda.kt (the provider's dispose), which the app never runs.
package w1

class c_2

/*
 * Produces commit bytes for the built tree's sha, with an empty parent list and a formatted
 * message.
 */
package com.pelbevex.data

fun commitBootstrap(built: GitTree.TreeResult, message: String, ident: String) =
    GitTree.commitBytes(built.sha, GitUpload.commitMessage(message), emptyList(), ident)

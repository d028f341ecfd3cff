package com.pelbevex.data

/**
 * What the workflow file [yaml] declares for manual runs: enabled when its `on` names workflow_dispatch (as a word
 * of the list or a key of the block), with the inputs under `on.workflow_dispatch.inputs` in file order.
 */
fun dispatchSpec(yaml: String): DispatchSpec {
    fun indent(line: String) = line.length - line.trimStart().length
    fun unquote(v: String) = v.trim().removeSurrounding("\"").removeSurrounding("'")
    val lines = yaml.lines().map { MiniYaml.stripComment(it).trimEnd() }.filter { it.isNotBlank() && !it.trimStart().startsWith("#") }
    val on = lines.indexOfFirst { indent(it) == 0 && unquote(it.substringBefore(':')) == "on" }
    if (on < 0) return DispatchSpec(false)
    val inline = lines[on].substringAfter(':').trim()
    if (inline.isNotEmpty()) return DispatchSpec("workflow_dispatch" in inline)
    val block = lines.drop(on + 1).takeWhile { indent(it) > 0 }
    val at = block.indexOfFirst { it.trim().removePrefix("- ").substringBefore(':') == "workflow_dispatch" }
    if (at < 0) return DispatchSpec(false)
    val body = block.drop(at + 1).takeWhile { indent(it) > indent(block[at]) }
    val inputsAt = body.indexOfFirst { it.trim() == "inputs:" }
    if (inputsAt < 0) return DispatchSpec(true)
    val rest = body.drop(inputsAt + 1).takeWhile { indent(it) > indent(body[inputsAt]) }
    val inputs = mutableListOf<WorkflowInput>()
    var i = 0
    while (i < rest.size) {
        val props = rest.drop(i + 1).takeWhile { indent(it) > indent(rest[i]) }
        val fields = mutableMapOf<String, String>()
        val options = mutableListOf<String>()
        for (p in props.map { it.trim() }) {
            if (p.startsWith("- ")) options += unquote(p.removePrefix("- "))
            else fields[p.substringBefore(':')] = p.substringAfter(':', "").trim()
        }
        fields["options"]?.takeIf { it.startsWith("[") }?.let { list -> options += list.trim('[', ']').split(',').map(::unquote) }
        inputs += WorkflowInput(
            rest[i].trim().removeSuffix(":"), unquote(fields["description"].orEmpty()), fields["required"] == "true",
            fields["default"]?.let(::unquote), fields["type"] ?: "string", options,
        )
        i += 1 + props.size
    }
    return DispatchSpec(true, inputs)
}

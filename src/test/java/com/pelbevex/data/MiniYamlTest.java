package com.pelbevex.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;
import java.util.Map;
import org.junit.Test;

/** The YAML reader behind issue forms and config.yml (new issue from a template). */
public class MiniYamlTest {

    @Test
    public void readsAnIssueForm() {
        String form = String.join("\n",
                "name: Bug report # shown in the chooser",
                "labels: [bug, \"needs triage\"]",
                "body:",
                "- type: textarea",
                "  attributes:",
                "    label: What happened?",
                "    description: >",
                "      Tell us",
                "      what you saw.",
                "- type: checkboxes",
                "  attributes:",
                "    options:",
                "      - label: 'I searched the issues'",
                "");
        Map<?, ?> root = (Map<?, ?>) MiniYaml.INSTANCE.parse(form);
        assertEquals("Bug report", root.get("name"));
        assertEquals(List.of("bug", "needs triage"), root.get("labels"));
        List<?> body = (List<?>) root.get("body");
        assertEquals(2, body.size());
        Map<?, ?> attrs = (Map<?, ?>) ((Map<?, ?>) body.get(0)).get("attributes");
        assertEquals("What happened?", attrs.get("label"));
        assertEquals("Tell us what you saw.\n", attrs.get("description"));
        Map<?, ?> boxes = (Map<?, ?>) ((Map<?, ?>) body.get(1)).get("attributes");
        assertEquals(List.of(Map.of("label", "I searched the issues")), boxes.get("options"));
    }

    @Test
    public void blockScalarsChompAndCommentsNeedASpace() {
        Map<?, ?> root = (Map<?, ?>) MiniYaml.INSTANCE.parse(String.join("\n",
                "keep: |+", "  a", "", "strip: |-", "  b", "", "url: http://x/a#b", "empty:"));
        assertEquals("a\n\n", root.get("keep"));
        assertEquals("b", root.get("strip"));
        assertEquals("http://x/a#b", root.get("url"));
        assertNull(root.get("empty"));
    }
}

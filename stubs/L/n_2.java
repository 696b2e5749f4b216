/*
 * Stand-in for Compose's RecordingInputConnection under its minified name: the edit commands an
 * input method sends (a, addEditCommandWithBatch) are gathered while a batch edit is open and go
 * to onEditCommands as one list when it closes (at once when none is open).
 */
package L;

import androidx.compose.ui.text.input.EditCommand;
import java.util.ArrayList;
import java.util.List;

public class n_2 {
    public W3.c_2 onEditCommands;
    private final List<EditCommand> batch = new ArrayList<>();
    private int batchDepth;

    public boolean beginBatchEdit() {
        batchDepth++;
        return true;
    }

    public boolean endBatchEdit() {
        batchDepth--;
        if (batchDepth == 0 && !batch.isEmpty()) {
            List<EditCommand> commands = new ArrayList<>(batch);
            batch.clear();
            onEditCommands.a(commands);
        }
        return batchDepth > 0;
    }

    /** addEditCommandWithBatch */
    public void a(EditCommand command) {
        beginBatchEdit();
        try {
            batch.add(command);
        } finally {
            endBatchEdit();
        }
    }
}

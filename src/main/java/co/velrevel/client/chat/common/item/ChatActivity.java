package co.velrevel.client.chat.common.item;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import co.velrevel.client.databinding.ActivityChatBinding;

/**
 * A conversation, opened by the conversation feature factory (the chat id comes as the "ChatActivity_PAYLOAD" extra). The screen shows its layout; its feature (view models, fragments and the module
 * ActivityBindingModule names for it) is not written yet, so nothing injects it.
 */
public class ChatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityChatBinding.inflate(getLayoutInflater()).getRoot());
    }
}

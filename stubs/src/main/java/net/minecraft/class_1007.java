// Stand-in for Minecraft's PlayerEntityRenderer: poses the model from the player's shown parts, then draws it.
package net.minecraft;

public class class_1007 extends class_922<class_742, class_591<class_742>> {
    /**
     * The slim flag is ignored here, while Minecraft builds the slim-armed model when it is true.
     */
    public class_1007(class_5617.class_5618 context, boolean slim) {
        super(context, new class_591<>(), 0.5F);
    }
    private void method_4218(class_742 player) {
        class_591<class_742> model = this.method_4038();
        model.method_2805(true);
        model.field_3394.field_3665 = player.isPartVisible("hat");
        model.field_3483.field_3665 = player.isPartVisible("jacket");
        model.field_3482.field_3665 = player.isPartVisible("leftPants");
        model.field_3479.field_3665 = player.isPartVisible("rightPants");
        model.field_3484.field_3665 = player.isPartVisible("leftSleeve");
        model.field_3486.field_3665 = player.isPartVisible("rightSleeve");
    }
    @Override
    public void render(class_742 player) {
        method_4218(player);
        super.render(player);
    }
}

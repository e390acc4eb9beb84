// Stand-in for the vendor SDK's com.Player.Core.UserImg.UserImgEntity.DelImgStruct: a face-library structure the code only passes along
package com.Player.Core.UserImg.UserImgEntity;

public class DelImgStruct {
}

// Stand-in for the vendor SDK's com.Player.Core.UserImg.UserImgEntity.UserImgStruct: a face-library structure the code only passes along
package com.Player.Core.UserImg.UserImgEntity;

public class UserImgStruct {
}
